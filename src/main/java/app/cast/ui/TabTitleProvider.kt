package app.cast.ui

/**
 * Tab titles by page index for app.tabs.TabLayoutMediator. The kind tells which media screen made
 * it (0 audio, 1 photo, 2 video); every kind reads its title the same way.
 */
class TabTitleProvider(val titles: List<Any?>, val kind: Int = 1)
