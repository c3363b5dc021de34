/*
 * Shows a cast prompt with close and start buttons and an optional native ad slot. show() inflates
 * the binding, puts it in a separate Dialog that it shows, wires both buttons, then sets the ad
 * container's visibility and starts the ad load. The ad controller is built lazily on first
 * access, and its providers read binding only when called, so binding must be assigned before the
 * controller is touched.
 */
package app.dialogs

import android.app.Dialog
import android.view.View
import app.ads3.AdLifecycleController
import app.binding.NativeCastDialogBinding
import app.ads3.AdPlacement
import app.config.RemoteConfigManager
import com.bridaren.casttotv.R

class NativeCastDialog(
    context: androidx.appcompat.app.AppCompatActivity,
    val onStart: () -> Any?
) : Dialog(context) {

    val activity = context
    lateinit var binding: NativeCastDialogBinding
    var dialog: Dialog? = null

    private val nativeAdLoader = lazy {
        AdLifecycleController(
            lifecycleOwner = activity,
            placement = AdPlacement.NATIVE_CAST,
            activity = activity,
            adContainerProvider = {
                binding.flNativeAd
            },
            shimmerViewProvider = {
                binding.layoutShimmer.firstShimmer
            })
    }

    override fun show() {
        this.binding = NativeCastDialogBinding.inflate(
            layoutInflater
        )
        // The content lives in this inner Dialog, not in this class itself, which is why both
        // buttons dismiss both dialogs.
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
            // onStart runs only after both dismissals.
            onStart.invoke()
        }

        // The ad container is visible only when all three switches are on: the native cast flag,
        // the cast ads master flag and the placement's own enabled().
        val isReallyPremium = RemoteConfigManager.getConfig().castAds.nativeCast
            .enable && RemoteConfigManager.getConfig().castAds.enable && (
            AdPlacement.NATIVE_CAST.enabled()
        )

        binding.flNativeAd.apply {
            visibility = if (isReallyPremium) View.VISIBLE else View.GONE
        }

        // The placement tag is set before the load so the load is tagged with it; the ad loads even
        // when the container is hidden.
        nativeAdLoader.value.setupAdViews("native_cast")
        nativeAdLoader.value.updateAdState()
    }
}
