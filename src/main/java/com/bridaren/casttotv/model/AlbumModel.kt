package com.bridaren.casttotv.model

/**
 * A bucket of the phone's media: its name, how many items it holds and the URI of its newest item,
 * the cover.
 */
data class AlbumModel(val name: String, val quantity: Int, val firstPhotoPath: String?)
