package app.dialogs

import android.app.Dialog
import android.view.View
import app.ads3.AdLifecycleController
import app.ads.AdType
import app.binding.RelativeRowBinding
import app.ads3.AdPlacement
import app.config.AdsConfigManager
import com.bridaren.casttotv.R

class NativeCastDialog(
    context: t.g_2,
    val onStart: () -> Unit
) : Dialog(context) {

    val activity = context
    lateinit var binding: RelativeRowBinding
    var dialog: Dialog? = null

    /**
     * Created lazily so binding, which is only set in show(), exists before the container and
     * shimmer getters run.
     */
    private val nativeAdLoader = lazy {
        AdLifecycleController(
            lifecycleOwner = activity,
            type = AdType.NATIVE_DIALOG_WATCH,
            activityToShowAd = activity,
            getAdContainer = {
                binding.flNativeAd
            },
            getShimmer = {
                binding.layoutShimmer.shimmerContainerNative
            })
    }

    /**
     * Content is shown in a second Dialog built on the activity rather than in this one; both are
     * dismissed on close or start.
     */
    override fun show() {
        this.binding = RelativeRowBinding.inflate(
            layoutInflater
        )
        this.dialog = Dialog(activity).apply {
            setContentView(
                binding.rootLayout
            )
            window?.setBackgroundDrawableResource(
                R.drawable.bg_dialog_oval_round
            )
            show()
        }

        // Close
        binding.ivClose.setOnClickListener {
            dismiss()
            dialog?.dismiss()
        }
        binding.tvStart.setOnClickListener {
            dismiss()
            dialog?.dismiss()
            // onStart runs after both dialogs are dismissed.
            onStart()
        }

        // The ad container is visible only when the per-placement config, the global ads switch
        // and the NATIVE_CAST placement check are all enabled.
        val isReallyPremium = AdsConfigManager.instance.config.nativeCast
            .enable && AdsConfigManager.instance.config.enable && AdsConfigManager.instance.isEnabled(
            AdPlacement.NATIVE_CAST
        )

        binding.flNativeAd.apply {
            visibility = if (isReallyPremium) View.VISIBLE else View.GONE
        }

        // The placement is set before loadAd so the load is tagged with it; the ad loads even when
        // the container is hidden.
        nativeAdLoader.value.setPlacement("native_cast")
        nativeAdLoader.value.loadAd()
    }
}
