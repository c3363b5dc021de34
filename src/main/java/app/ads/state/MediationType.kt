package app.ads.state

/**
 * The ad network a native layout is mediated for.
 */
enum class MediationType {
    /**
     * The only network listed, so every mediated layout uses this one.
     */
    FACEBOOK
}
