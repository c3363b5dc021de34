package com.bridaren.casttotv.model

/**
 * A video of the phone's media: display name, content URI and duration in milliseconds.
 */
data class VideoModel(val name: String, val path: String, val duration: Long)
