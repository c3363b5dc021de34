/*
 * Holds LiveData for the video list and favorites, and passes the player's position, duration and
 * playing state straight through from the player manager. The load and search blocks read
 * `videoRepository` from here and write back into these fields.
 */
package app.video.ui

import androidx.lifecycle.MutableLiveData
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
        val videos = MutableLiveData<List<*>>()
        // This is the same LiveData object as videos, not a copy, so observers of either see every
        // update.
        val videoList = videos
        val favorites = MutableLiveData<List<*>>()
        val searchResults = MutableLiveData<Int>()

        val videoPosition = videoPlayerManager.videoPosition
        val videoDuration = videoPlayerManager.videoDuration
        val videoPlaying = videoPlayerManager.videoPlaying

        fun refreshVideos() {
            // The job is cancelled with the view model. Overlapping refreshes are not cancelled,
            // so whichever finishes last sets the list.
            viewModelScope.launch {
                LoadVideosBlock(this@VideoListViewModel).invoke()
            }
        }
    }
