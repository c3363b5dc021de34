package app.video.ui

import androidx.lifecycle.ViewModel

/**
 * View model of the home screen; HomeFragment holds it for the screen's lifetime and reads no
 * members from it.
 */
class HomeViewModel : ViewModel()
