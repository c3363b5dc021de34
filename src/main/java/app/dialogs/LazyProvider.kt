/*
 * A Function0 used as a lazy initializer for OnboardingDialog. It reads owner.binding, so it may
 * only run after the dialog's show() has inflated that binding.
 */
package app.dialogs

import app.ads3.AdLifecycleController
import app.ads3.AdPlacement

// Kind 0 creates the native ad controller; the other kinds return its container and shimmer views.
class LazyProvider(
    private val owner: OnboardingDialog, private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The container and shimmer are passed as lambdas, so those views are looked up
                // when the controller asks for them, not when it is built.
                return AdLifecycleController(
                    lifecycleOwner = owner.context,
                    placement = AdPlacement.NATIVE_CAST_HOW_TO,
                    activity = owner.context,
                    adContainerProvider = {
                        owner.binding.flNativeAd
                    },
                    shimmerViewProvider = {
                        owner.binding.shimmer.firstShimmer
                    })
            }
            1 -> return owner.binding.flNativeAd
            else -> return owner.binding.shimmer.firstShimmer
        }
    }
}
