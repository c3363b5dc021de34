package searchdevice

import android.view.View
import androidx.navigation.fragment.findNavController
import com.bridaren.casttotv.presentation.ui.search_device.SearchDeviceFragment

/**
 * The search screen's buttons, by kind: 0 back leaves the screen; 1 and 4 (retry) and 2
 * (refresh) start a new search; 3 (help) has nothing to open on this screen.
 */
class SearchDeviceClickListener(
    private val fragment: SearchDeviceFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            1, 2, 4 -> fragment.launchDeviceCollector()
            else -> {}
        }
    }
}
