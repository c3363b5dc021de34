package app.video.ui

import androidx.lifecycle.MutableLiveData as F_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaRepository
import kotlinx.coroutines.launch
import player.VideoPlayerManager

class VideoListViewModel
    constructor(
        val videoRepository: MediaRepository,
        val videoPlayerManager: VideoPlayerManager,
    ) : ViewModel() {
        val videos = F_2<List<*>>()
        // Same object as videos, so both names observe the same updates.
        val videoList = videos
        val favorites = F_2<List<*>>()
        val searchResults = F_2<Int>()

        // These are read from the player manager once, when the view model is built.
        val currentVideo = videoPlayerManager.currentVideo
        val playerState = videoPlayerManager.playerState
        val errors = videoPlayerManager.errors

        // The load is tied to viewModelScope, so it is cancelled when the view model is cleared.
        fun refreshVideos() {
            viewModelScope.launch {
                LoadVideosBlock(this@VideoListViewModel).invoke()
            }
        }
    }
