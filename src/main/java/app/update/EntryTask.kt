package app.update

import entries.Entry

/**
 * The task UpdateHandler mode 0 makes for one entry of its host.
 */
class EntryTask(@JvmField val host: EntryHost, @JvmField val kind: Int, @JvmField val entry: Entry)
