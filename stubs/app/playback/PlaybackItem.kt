// Stands in for the item type that MultiTaskRunner's mapping casts to (its library type is not known from the code).
package app.playback

class PlaybackItem
