package app.remote.ui

/**
 * The hand-written form of Hilt's RemoteActivity_GeneratedInjector: the activity component the
 * remote activity's injection casts its generated component to.
 */
interface RemoteActivityInjector
