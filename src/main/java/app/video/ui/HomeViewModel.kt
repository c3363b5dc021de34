package app.video.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model of the home screen; the permission result callback records there whether the media
 * permissions were granted.
 */
class HomeViewModel : ViewModel() {
    /**
     * Starts with no value, so observers get nothing until the permission result sets it.
     */
    val permissionGranted = MutableLiveData<Boolean>()
}
