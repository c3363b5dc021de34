/*
 * Handles clicks on the normal remote layout, with the action code choosing the behaviour. Codes 0
 * to 4, 8, 9 and every other value send one RemoteKey through ControllerNormalFragment.sendClick
 * and then ask the fragment's view model to flash one divider with a drawable. The mapping is 0
 * up, 1 volume down, 2 volume up, 3 channel up, 4 channel down, 8 down, 9 left and any other code
 * right. Codes 5 to 7 instead switch among the content layout, the touch pad and the grid.
 */
package app.remote.ui

import android.view.View
import app.binding.LayoutRemoteNormalBinding
import app.video.ui.ButtonFlashViewModel
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.remote.ControllerNormalFragment
import com.bridaren.casttotv.presentation.ui.remote.btnTouchPad
import com.utility.remoteservice.constant.RemoteKey

class RemoteButtonClickListener(
    private val fragment: ControllerNormalFragment,
    private val binding: LayoutRemoteNormalBinding,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Every flash passes the fragment context, the Hilt fragment's context wrapper, as a
            // nullable FragmentContextWrapper.
            0 -> {
                // The key is sent before the flash, so it still goes out if the context cast or
                // the flash throws.
                ControllerNormalFragment.sendClick(fragment,RemoteKey.KEY_UP)
                fragment.viewModel.flashBackground(fragment.context as FragmentContextWrapper?,binding.sectionDividerThree,R.drawable.bg_divider_88)
            }
            1 -> {
                ControllerNormalFragment.sendClick(fragment,RemoteKey.KEY_VOLDOWN)
                fragment.viewModel.flashBackground(fragment.context as FragmentContextWrapper?,binding.dividerLower,R.drawable.section_border_white)
            }
            2 -> {
                ControllerNormalFragment.sendClick(fragment, RemoteKey.KEY_VOLUP)
                fragment.viewModel.flashBackground(fragment.context as FragmentContextWrapper?,binding.sectionDivider,R.drawable.section_border_zoom_in_out)
            }
            3 -> {
                ControllerNormalFragment.sendClick(fragment,RemoteKey.KEY_CHUP)
                fragment.viewModel.flashBackground(fragment.context as FragmentContextWrapper?,binding.sectionDividerFour,R.drawable.section_border_zoom_in_out_pink)
            }
            4 -> {
                ControllerNormalFragment.sendClick(fragment,RemoteKey.KEY_CHDOWN)
                fragment.viewModel.flashBackground(fragment.context as FragmentContextWrapper?,binding.dividerBottom,R.drawable.section_border_blue)
            }
            5 -> {
                // Codes 5 to 7 pass the same three panels, each with a different one first:
                // content for 5, touch pad for 6 and grid for 7.
                ButtonFlashViewModel.showViews(binding.contentLayout,binding.btnTouchPad,binding.gridLayout)
            }
            6 -> {
                ButtonFlashViewModel.showViews(binding.btnTouchPad,binding.contentLayout,binding.gridLayout)
            }
            7 -> {
                ButtonFlashViewModel.showViews(binding.gridLayout,binding.contentLayout,binding.btnTouchPad)
            }
            8 -> {
                ControllerNormalFragment.sendClick(fragment,RemoteKey.KEY_DOWN)
                fragment.viewModel.flashBackground(fragment.context as FragmentContextWrapper?,binding.dividerTop,R.drawable.bg_divider_88)
            }
            9 -> {
                ControllerNormalFragment.sendClick(fragment,RemoteKey.KEY_LEFT)
                fragment.viewModel.flashBackground(fragment.context as FragmentContextWrapper?,binding.dividerMiddle,R.drawable.bg_divider_88)
            }
            else -> {
                ControllerNormalFragment.sendClick(fragment,RemoteKey.KEY_RIGHT)
                fragment.viewModel.flashBackground(fragment.context as FragmentContextWrapper?,binding.sectionDividerTwo,R.drawable.bg_divider_88)
            }
        }
    }
}
