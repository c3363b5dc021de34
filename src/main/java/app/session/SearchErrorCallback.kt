package app.session

/** Told when an SSDP search's receiving loop fails while the search is still running. */
interface SearchErrorCallback {
    fun onError(e: Exception)
}
