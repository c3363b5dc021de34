/*
 * Holds photo state for the UI. loadPhotos fills photoListData from the IO dispatcher, and the
 * search helper may replace that list. selectPhoto then picks an item from whatever list is
 * currently held and records both the item and its index.
 */
package app.video.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.media.ImageSource
import app.media.PhotoLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoViewModel(
    val photoRepository: ImageSource
) : ViewModel() {

    val photoListData = MutableLiveData<List<Any>?>()
    val photoList: LiveData<List<Any>?> = photoListData

    val photoRefreshData = MutableLiveData<List<Any>?>()
    val selectedPhotoData = MutableLiveData<Any?>()
    val selectedIndexData = MutableLiveData<Int>()

    fun loadPhotos() {
        viewModelScope.launch {
            val photos = withContext(Dispatchers.IO, PhotoLoader(photoSource = photoRepository))
            // setValue is allowed here because viewModelScope resumes on the main dispatcher once
            // withContext returns.
            photoListData.value = photos
        }
    }

    // selects the photo at the given index when it lies within the loaded list
    fun selectPhoto(index: Int) {
        // Before any list has been loaded, the value is null and selection is ignored.
        val items = photoListData.value ?: return
        // For example, with 3 items, index 3 or -1 returns early and keeps the previous selection.
        if (index < 0 || index >= items.size) return
        selectedIndexData.value = index
        selectedPhotoData.value = items[index]
    }
}
