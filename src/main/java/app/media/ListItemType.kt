package app.media

/**
 * Which media an album list shows; picks the count label and the thumbnail of each album row.
 */
enum class ListItemType {
    PHOTO,
    VIDEO,
    AUDIO,
}
