/*
 * Plays the end of the language-apply screen. After 1.5 s it swaps the loading animation for a
 * success icon and message. After another 0.5 s it opens onboarding and finishes the activity.
 */
package app.ui.language

import android.content.Intent
import app.util4.hide
import app.util4.show
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.language.ApplyLanguageActivity
import com.bridaren.casttotv.presentation.ui.onboarding.OnboardingActivity
import kotlinx.coroutines.delay

suspend fun ApplyLanguageSequence(activity: ApplyLanguageActivity) {
    delay(1500)

    if (activity.isFinishing || activity.isDestroyed || activity.hasNavigated) return

    val binding = activity.binding
    val loading = binding.animationView
    val imgSuccess = binding.iconView
    val titleText = binding.titleText

    loading.hide()
    imgSuccess.show()

    titleText.text = activity.getString(R.string.msg_lang_applied)

    delay(500)

    // The flag is set before navigating, so any other run of this sequence stops at the earlier
    // check.
    activity.hasNavigated = true
    activity.startActivity(Intent(activity, OnboardingActivity::class.java))
    activity.finish()
}
