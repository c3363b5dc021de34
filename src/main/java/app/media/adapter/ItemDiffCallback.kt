/*
 * Lets a ListAdapter diff one model class, chosen by kind: 0 to 5 are albums, audio, cast devices,
 * photos, videos and features, and any other kind is LanguageItem. areItemsTheSame matches rows by
 * a key field, and areContentsTheSame compares the two models with equals. Items of another class
 * throw ClassCastException.
 */
package app.media.adapter

import androidx.recyclerview.widget.DiffUtil
import app.model.CastDeviceModel
import app.model.FeatureModel
import com.bridaren.casttotv.model.AlbumModel
import com.bridaren.casttotv.model.AudioModel
import com.bridaren.casttotv.model.LanguageItem
import com.bridaren.casttotv.model.PhotoModel
import com.bridaren.casttotv.model.VideoModel

class ItemDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        0 -> oldItem as AlbumModel == newItem as AlbumModel
        1 -> oldItem as AudioModel == newItem as AudioModel
        2 -> oldItem as CastDeviceModel == newItem as CastDeviceModel
        3 -> oldItem as PhotoModel == newItem as PhotoModel
        4 -> oldItem as VideoModel == newItem as VideoModel
        5 -> oldItem as FeatureModel == newItem as FeatureModel
        else -> oldItem as LanguageItem == newItem as LanguageItem
    }

    /**
     * Keys are name for albums and languages, path for audio, photos and videos, IP address for
     * devices, and package name for features; two albums with one name count as one row.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        0 -> (oldItem as AlbumModel).name == (newItem as AlbumModel).name
        1 -> (oldItem as AudioModel).path == (newItem as AudioModel).path
        2 -> (oldItem as CastDeviceModel).ipAddress == (newItem as CastDeviceModel).ipAddress
        3 -> (oldItem as PhotoModel).path == (newItem as PhotoModel).path
        4 -> (oldItem as VideoModel).path == (newItem as VideoModel).path
        5 -> (oldItem as FeatureModel).packageName == (newItem as FeatureModel).packageName
        else -> (oldItem as LanguageItem).name == (newItem as LanguageItem).name
    }
}
