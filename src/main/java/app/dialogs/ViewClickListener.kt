/*
 * Serves many views with one click listener that picks its behavior from the integer action code
 * given at construction. Codes 0 to 13 each have a branch, and any other code takes the fallback.
 * Each branch casts target to the type its code expects, so pairing a code with a target of
 * another type throws ClassCastException on click. The branches that switch activities start the
 * next screen before finishing the current one.
 */
package app.dialogs

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.binding.RelativeRowBinding
import app.data.LanguageManager
import app.utils.launchInAppReview
import app.utils.showToast
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.FeatureScreenType
import com.bridaren.casttotv.presentation.ui.feature.Feature1Activity
import com.bridaren.casttotv.presentation.ui.feature.FeatureActivity
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import com.bridaren.casttotv.presentation.ui.how_to_use.HowToUseFragment
import com.bridaren.casttotv.presentation.ui.language.ApplyLanguageActivity
import com.bridaren.casttotv.presentation.ui.language.LanguageActivity
import com.bridaren.casttotv.presentation.ui.onboarding.OnboardingActivity
import com.bridaren.casttotv.presentation.ui.setting.LinkFragment
import com.facebook.internal.WebDialog

/**
 * action is a val, so a given listener always runs the same branch.
 */
class ViewClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            13 -> (target as h8.h_2).u()
            12 -> {
                val delegate = target as h8.c_2
                val editText = delegate.i
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            11 -> {
                val picker = target as com.google.android.material.datepicker.r_2
                picker.Q.setEnabled(picker.m().v())
                picker.O.toggle()
                picker.D = if (picker.D != 1) 1 else 0
                picker.q(picker.O)
                picker.p()
            }
            10 -> (target as com.facebook.login.h_2).o()
            9 -> (target as WebDialog).cancel()
            8 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            7 -> androidx.navigation.fragment.NavHostFragment.findNavController(target as LinkFragment).popBackStack()
            6 -> {
                val activity = target as OnboardingActivity
                // Last-page check: with 3 fragments, pages 0 and 1 move ahead by one, while page 2
                // or beyond leaves onboarding.
                if (activity.getCurrentPage() >= activity.fragments.size - 1) {
                    if (!activity.settings.isFeatureShown) {
                        val intent = Intent(activity, Feature1Activity::class.java)
                        intent.putExtra("ARG_SCREEN_TYPE", FeatureScreenType.Feature1)
                        activity.startActivity(intent)
                    } else {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }
                    activity.finish()
                } else {
                    val nextPage = activity.getCurrentPage() + 1
                    // Passing false jumps straight to the page without a smooth-scroll animation.
                    activity.binding.pager.setCurrentItem(nextPage, false)
                }
            }
            5 -> {
                val activity = target as LanguageActivity
                val item = activity.languageAdapter.getSelectedItem()
                // With no selected language the tap does nothing; otherwise the language is
                // applied before ApplyLanguageActivity starts and receives the item under
                // arg_language.
                if (item != null) {
                    LanguageManager.setLanguage(activity, item.code)
                    val intent = Intent(activity, ApplyLanguageActivity::class.java)
                    intent.putExtra("arg_language", item)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            4 -> {
                val activity = target as ApplyLanguageActivity
                // hasNavigated guards against double taps starting OnboardingActivity twice.
                if (!activity.hasNavigated) {
                    activity.hasNavigated = true
                    activity.startActivity(Intent(activity, OnboardingActivity::class.java))
                    activity.finish()
                }
            }
            // FOCUS_DOWN scrolls the view to its bottom.
            3 -> (target as RelativeRowBinding).scrollView.fullScroll(View.FOCUS_DOWN)
            2 -> androidx.navigation.fragment.NavHostFragment.findNavController(target as HowToUseFragment).popBackStack()
            1 -> {
                val activity = target as FeatureActivity
                // This is stored before leaving, so from then on the last-page branch of action 6
                // opens MainActivity instead of Feature1Activity.
                activity.settings.isFeatureShown = true
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            0 -> {
                val fragment = target as RatingDialogFragment
                // A zero rating shows only a toast; the dialog stays open and nothing is stored or
                // called back.
                if (fragment.binding.ratingBar.getRating() == 0) {
                    val context = fragment.safeContext
                    val message = fragment.safeContext.getString(R.string.rating_empty_message)
                    showToast(context, message)
                } else {
                    runCatching {
                        // This is set first, so RatingDialogFragment.onDismiss, reached through
                        // either dismiss path below, skips onDismissCallback.
                        fragment.ratingSubmitted = true
                        // Ratings of 4 and up go to the in-app review. For example, 5 launches it
                        // with dismiss passed as the callback instead of dismissing here. Ratings
                        // of 1 to 3 show the low-rating toast and dismiss at once.
                        if (fragment.binding.ratingBar.getRating() >= 4) {
                            fragment.activity?.let { activity ->
                                launchInAppReview(activity) { fragment.dismiss() }
                            }
                        } else {
                            // The inner runCatching keeps a toast failure from skipping the
                            // dismiss and the steps after it.
                            runCatching {
                                val context = fragment.safeContext
                                val message = fragment.safeContext.getString(R.string.rating_low_message)
                                showToast(context, message)
                            }
                            fragment.dismiss()
                        }
                        // Reached for every nonzero rating unless an earlier step throws, since
                        // runCatching swallows the failure and skips these lines: the rating is
                        // stored and the caller's next step runs.
                        fragment.ratingPrefs.setRated(true)
                        fragment.onRateCallback.invoke()
                    }
                }
            }
            else -> {
                // Any code outside 0 to 13 lands here. It toggles the text between
                // PasswordTransformationMethod and no transformation. The selection end is read
                // before the swap and put back afterward only when it is 0 or more.
                val delegate = target as h8.s_2
                val textField = delegate.f
                if (textField != null) {
                    val selectionEnd = textField.selectionEnd
                    val field = delegate.f
                    if (field != null && field.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
        }
    }
}
