/*
 * Runs the Google UMP consent flow for a SplashActivity as suspend functions. requestConsentInfo
 * is the entry point. It stops at once when consent is not required, refreshes consent info
 * otherwise, and calls showConsentForm only when no purpose consent is recorded. showConsentForm
 * loads the form and then shows it. Each callback-based UMP call is bridged with suspendCoroutine,
 * so the caller resumes once a listener fires. Failures pass through logConsentResult, and
 * FormError codes are mapped to ConsentErrorType before the result is returned.
 */
package app.admob

import android.util.Log
import consent.ConsentFailure
import consent.ConsentResult
import consent.ConsentSuccess
import app.util3.toBundle
import com.bridaren.casttotv.presentation.ui.splash.SplashActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.suspendCoroutine

class ConsentManager(val activity: SplashActivity) {
    /**
     * Fetched on first access from the application context rather than from the activity itself.
     */
    val consentInformation by lazy { UserMessagingPlatform.getConsentInformation(activity.applicationContext) }
    /**
     * Only failures are reported. A ConsentFailure with code 2 and message "x" writes the warning
     * "2: x", then hands a bundle of the code and message, together with eventName, to the
     * analytics instance's a.
     */
    fun logConsentResult(result: ConsentResult<*, FormError>, eventName: String) {
        if (result is ConsentFailure) {
            val error = result.value
            val errorMessage = String.format("%s: %s", error.errorCode, error.message)
            Log.w("AdsConsentManager2", errorMessage)
            FirebaseAnalytics.getInstance(activity).a(
                toBundle(
                    "error_code" to error.errorCode,
                    "error_msg" to error.message
                ), eventName
            )
        }
    }

    suspend fun showConsentForm(): ConsentResult<Unit, FormError> {
        // The load listeners are handed the continuation, and the coroutine stays suspended until
        // one of them resumes it with the loaded form or a FormError.
        val showResult: ConsentResult<Unit, FormError> = when (val loadResult = suspendCoroutine<ConsentResult<ConsentForm, FormError>> {
            UserMessagingPlatform.loadConsentForm(
                activity,
                ConsentFormLoadSuccessListener(it),
                ConsentFormLoadFailureListener(it)
            )
        }) {
            is ConsentSuccess -> {
                val consentForm = loadResult.value
                // When purpose consent is already recorded, the function returns early without
                // showing the form, so neither analytics call below runs.
                if (ConsentStatus.hasPurposeConsent(activity)) {
                    return ConsentSuccess(Unit)
                } else {
                    // Suspends again until the dismissed listener resumes it with the outcome of
                    // showing the form.
                    suspendCoroutine<ConsentResult<Unit, FormError>> {
                        consentForm.show(
                            activity,
                            ConsentFormDismissedListener(it)
                        )
                    }
                }
            }

            is ConsentFailure -> {
                // A load failure is returned directly and skips the failure logging below.
                return loadResult
            }
        }
        logConsentResult(showResult, "ump_consent_failed")
        // Sent after the form is dismissed, carrying whether purpose consent holds at that point.
        FirebaseAnalytics.getInstance(activity).a(
            toBundle("consent" to ConsentStatus.hasPurposeConsent(activity)),
            "ump_consent_result"
        )
        return showResult
    }

    suspend fun requestConsentInfo(tagForUnderAgeOfConsent: String): ConsentResult<Unit, ConsentErrorType> {
        // A cached NOT_REQUIRED status returns before any request is built, so nothing is logged.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            return ConsentSuccess(Unit)
        }


        // toBoolean is true only for "true" in any letter case: "TRUE" gives true, while "yes" or
        // "1" give false.
        val consentRequestParameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent.toBoolean())
            .build()

        val requestInfoResult: ConsentResult<Unit, FormError> =
            when (val consentInfoResult = suspendCoroutine<ConsentResult<Unit, FormError>> {
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    consentRequestParameters,
                    ConsentInfoUpdateSuccessListener(it),
                    ConsentInfoUpdateFailureListener(it)
                )
            }) {
                is ConsentSuccess -> {
                    // The refreshed info may already carry purpose consent. Only otherwise does
                    // the form flow run, and a failure there is logged twice: once inside
                    // showConsentForm and again below under a second event name.
                    if (ConsentStatus.hasPurposeConsent(activity)) {
                        ConsentSuccess(Unit)
                    } else {
                        showConsentForm()
                    }
                }

                is ConsentFailure -> consentInfoResult
            }
        logConsentResult(requestInfoResult, "ump_request_failed")
        // The four known FormError codes map one-to-one onto ConsentErrorType. Any other code
        // throws IllegalArgumentException instead of returning a failure.
        return when (requestInfoResult) {
            is ConsentSuccess -> ConsentSuccess(requestInfoResult.value)
            is ConsentFailure -> when (requestInfoResult.value.errorCode) {
                FormError.ErrorCode.INTERNAL_ERROR -> ConsentFailure(ConsentErrorType.INTERNAL_ERROR)
                FormError.ErrorCode.INVALID_OPERATION -> ConsentFailure(ConsentErrorType.INVALID_OPERATION)
                FormError.ErrorCode.TIME_OUT -> ConsentFailure(ConsentErrorType.TIME_OUT)
                FormError.ErrorCode.INTERNET_ERROR -> ConsentFailure(ConsentErrorType.INTERNET_ERROR)
                else -> throw IllegalArgumentException("Unknown umpErrorCode ${requestInfoResult.value.errorCode}")
            }
        }
    }

}
