/*
 * An onboarding pager shown in a separate themed Dialog, with four pages of title and image chosen
 * by index. show() inflates the binding, wires the close, previous and next buttons, and routes
 * touches to a GestureDetector driven by SwipeGestureListener. It then sets the native ad's
 * visibility from remote config flags and sets up the ad controller. binding and gestureDetector
 * are lateinit and assigned only in show(), so updatePage() and the lazy provider must not run
 * before it.
 */
package app.dialogs

import android.app.Dialog
import android.view.GestureDetector
import android.view.View
import app.binding.OnboardingDialogBinding
import app.ads3.AdLifecycleController
import app.config.AdsEnableConfig
import app.config.RemoteConfigManager
import views.setVisible
import androidx.appcompat.app.AppCompatActivity
import com.bridaren.casttotv.R

class OnboardingDialog(internal val context: AppCompatActivity) : Dialog(context) {
    private var dialog: Dialog? = null

    internal lateinit var binding: OnboardingDialogBinding

    /**
     * A zero-based page position. Every caller that changes it keeps it within 0..titles.size-1,
     * which is 0..3 here.
     */
    internal var index = 0
    /**
     * titles and images are read with the same index, so both lists must keep the same length.
     */
    internal val titles = listOf(
        R.string.onboarding_title1,
        R.string.onboarding_title2,
        R.string.onboarding_title3,
        R.string.onboarding_title4
    )
    internal val images = listOf(
        R.drawable.onboarding_image_1,
        R.drawable.onboarding_image_2,
        R.drawable.onboarding_image_3,
        R.drawable.onboarding_image_4
    )
    internal lateinit var gestureDetector: GestureDetector
    /**
     * Built on the first access of provider.value in show(), after the binding exists, because
     * LazyProvider reads the binding.
     */
    private val provider: Lazy<Any> =
        lazy(LazyProvider(this, 0))

    internal fun updatePage() {
        binding.tvTitle.text = context.getString(titles[index])
        binding.ivImage.setImageResource(images[index])
        binding.indicator.setIndicatorActive(index)
        binding.btnPrevious.visibility = if (index == 0) View.GONE else View.VISIBLE
        // Next hides on the last page: with four titles, index 3 fails the check 3 < 3.
        binding.btnNext.setVisible(index < titles.size - 1)
    }

    override fun show() {
        binding = OnboardingDialogBinding.inflate(layoutInflater)
        dialog = Dialog(context, R.style.DialogTheme).apply {
            setContentView(binding.root)
            window?.setBackgroundDrawableResource(R.drawable.dialog_bg_top_corner)
            gestureDetector = GestureDetector(context, SwipeGestureListener(this@OnboardingDialog))
            binding.root.setOnTouchListener(DispatchTouchListener(this@OnboardingDialog, 0))
            show()
        }
        updatePage()
        binding.btnClose.setOnClickListener { dialog?.dismiss() }
        binding.btnPrevious.setOnClickListener {
            if (index > 0) {
                index--
                updatePage()
            }
        }
        binding.btnNext.setOnClickListener {
            if (index < titles.size - 1) {
                index++
                updatePage()
            }
        }
        val shouldShow =
            RemoteConfigManager.getConfig().castAds.nativeCast.enable
                    && RemoteConfigManager.getConfig().castAds.enable && RemoteConfigManager.getConfig()
                .isEnabled(AdsEnableConfig.ADS_ENABLE)
        binding.flNativeAd.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
        (provider.value as AdLifecycleController).apply {
            setupAdViews("native_cast")
            updateAdState()
        }
    }

}
