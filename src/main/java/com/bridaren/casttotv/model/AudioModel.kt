package com.bridaren.casttotv.model

/**
 * An audio file of the phone's media: display name, content URI and size in bytes.
 */
data class AudioModel(val name: String, val path: String, val size: Long)
