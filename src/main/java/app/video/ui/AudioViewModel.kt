package app.video.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.media.AudioLoader
import app.media.AudioSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import player.AudioPlayerManager

/**
 * [AudioViewModel] is a view model class for audio
 *
 * param [audioRepository] is a @[AudioSource] instance
 * param [audioPlayerManager] is a @[AudioPlayerManager] instance
 */
class AudioViewModel(
    val audioRepository: AudioSource,
    val audioPlayerManager: AudioPlayerManager
) : ViewModel() {

    // create live data for wrapping audio list
    val audioListData = MutableLiveData<List<Any>>()

    //  assign data to public fields that can be used outside the class
    val audioListView: LiveData<List<Any>> = audioListData

    //  create live data for wrapping album list
    val audioSearchData = MutableLiveData<Any>()

    //  create live data for wrapping [query]
    val audioQueryData = MutableLiveData<String?>()

    // live data of the playing track's duration
    val durationAudioData = audioPlayerManager.durationAudioData

    //  create live data for playing state of audio
    val playingAudioData = audioPlayerManager.playingAudioData

    // live data of the playback position
    val positionAudioData = audioPlayerManager.positionAudioData

    // create live data for the index of the selected track in the audio list
    val currentIndex = MutableLiveData<Int>()

    /**
     * method to loading audio in background and set result to @[audioListData]
     */
    fun loadAudios() {
        // viewModelScope is cancelled when the ViewModel is cleared, which drops the pending
        // result. postValue is safe from any thread, but only the latest posted list reaches
        // observers.
        viewModelScope.launch {

            // [AudioLoader] to load audio in background
            val loadedAudios = withContext(Dispatchers.IO, AudioLoader(audioSource = audioRepository))

            // set result to @[audioListData]
            audioListData.postValue(loadedAudios)
        }
    }
}
