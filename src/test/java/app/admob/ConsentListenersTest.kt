package app.admob

import android.app.Activity
import android.os.Looper
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentFailure
import consent.ConsentSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ConsentListenersTest {
    // Stands for the suspended consent step: keeps what each listener resumes it with.
    private class Caller : Continuation<Any?> {
        val values = ArrayList<Any?>()
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            // getOrThrow makes a listener that resumes with an exception fail the test instead of
            // being recorded.
            values.add(result.getOrThrow())
        }
    }

    private val error = FormError(FormError.ErrorCode.INTERNET_ERROR, "offline")

    @Test
    fun consentInfoUpdateForAUserWhoNeedNotBeAskedResumesWithSuccess() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val caller = Caller()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // The real consent call runs with the test's listeners. Only the success listener should
        // resume, with Unit.
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build(),
            ConsentInfoUpdateSuccessListener(caller),
            ConsentInfoUpdateFailureListener(caller)
        )
        // The update's callback is posted to the main looper. Idling runs it before the assert.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>(ConsentSuccess(Unit)), caller.values)
    }

    @Test
    fun loadedFormIsTheSuccessValueAndFailuresCarryTheFormError() {
        val caller = Caller()
        // This form does nothing when shown. Only its identity matters, as the success value.
        val form = ConsentForm { _, _ -> }
        ConsentFormLoadSuccessListener(caller).onConsentFormLoadSuccess(form)
        ConsentFormLoadFailureListener(caller).onConsentFormLoadFailure(error)
        ConsentInfoUpdateFailureListener(caller).onConsentInfoUpdateFailure(error)

        assertEquals(listOf(ConsentSuccess(form), ConsentFailure(error), ConsentFailure(error)), caller.values)
    }

    @Test
    fun formDismissedWithoutErrorIsSuccessAndWithErrorIsFailure() {
        val caller = Caller()
        // A null error means a normal dismissal and resumes with success. A non-null error resumes
        // with failure.
        ConsentFormDismissedListener(caller).onConsentFormDismissed(null)
        ConsentFormDismissedListener(caller).onConsentFormDismissed(error)

        assertEquals(listOf(ConsentSuccess(Unit), ConsentFailure(error)), caller.values)
    }
}
