package com.bridaren.casttotv.model

/**
 * A photo of the phone's media: display name and content URI. path is a field, as the adapters'
 * Java code reads it.
 */
data class PhotoModel(val name: String, @JvmField val path: String)
