package app.dorvavex

/**
 * What a preload queue reports through onUpdate into its state flow: an ad taken in (Consume),
 * the end of a run (PreloadStatus.FINISHED, PreloadDone) or the start (PreloadStatus.INITIAL).
 */
sealed class PreloadState

/** A run of requested loads has all finished. */
object PreloadDone : PreloadState()

/** The queue's own start and end marks. */
sealed class PreloadStatus : PreloadState() {
    object INITIAL : PreloadStatus()

    /**
     * The queue ends every run with this; it never sends PreloadDone.
     */
    object FINISHED : PreloadStatus()
}
