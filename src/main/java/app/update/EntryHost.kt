package app.update

/**
 * Owner of the tasks made from entries by UpdateHandler mode 0.
 */
interface EntryHost
