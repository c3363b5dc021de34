/*
 * Inflates the ad page and wraps its views in a binding built by hand. In onViewCreated it then
 * sets up the ad controller and starts the auto-advance coroutine. The coroutine runs in the view
 * lifecycle scope, so it is cancelled when the view is destroyed. onDelayElapsed moves the
 * onboarding pager on only while this page is the one shown.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads3.AdLifecycleController
import app.ads3.AdPlacement
import app.binding.FragmentNativeAdPageBinding
import app.binding.ShimmerBinding
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.onboarding.OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

/**
 * An onboarding page that holds the ONBOARDING native ad (OnboardingSupplier puts two of them
 * between the pages, ARG_POSITION 0 and 1). Three seconds after its view is made it moves the pager
 * on by one page, when the pager still shows it.
 */
class NativeAdFragment : Fragment() {
    private var binding: FragmentNativeAdPageBinding? = null

    /**
     * Lazy, so requireActivity runs at first use in onViewCreated, when the fragment is attached.
     * The view lambdas are called by the controller later, not here.
     */
    private val adController by lazy {
        AdLifecycleController(
            requireActivity() as AppCompatActivity,
            AdPlacement.ONBOARDING,
            this,
            { PageViewSupplier(this, 1)() as FrameLayout },
            { PageViewSupplier(this, 2)() as ShimmerFrameLayout },
        )
    }

    /** Throws before onCreateView and after onDestroyView. */
    fun getBinding(): FragmentNativeAdPageBinding = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_native_ad_page, container, false) as FrameLayout
        val shimmer = root.findViewById<ShimmerFrameLayout>(R.id.shimmerContainerNative)
        binding = FragmentNativeAdPageBinding(root, root.findViewById(R.id.flNativeAd), ShimmerBinding(shimmer, shimmer, 0))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adController.setupAdViews("native_onboarding")
        adController.updateAdState()
        viewLifecycleOwner.lifecycleScope.launch { AutoAdvanceCoroutine(this@NativeAdFragment).advance(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes getBinding throw instead of handing out views of a destroyed
        // layout.
        binding = null
    }

    fun onDelayElapsed() {
        // Returns without moving the pager when the fragment is detached or hosted by another
        // activity.
        val activity = activity as? OnboardingActivity ?: return
        val pages = activity.fragments
        val current = activity.getCurrentPage()
        // Example: with five pages and this one at index 2, the pager moves to 3. At index 4, the
        // last page, nothing happens. Nothing happens either if another page is already showing.
        if (pages.getOrNull(current) === this && current < pages.size - 1) {
            activity.binding.pager.setCurrentItem(current + 1, true)
        }
    }
}
