package callbacks

/**
 * Result callback of a restarted update flow (kind 20: RemoteActivity's forced update). It gets
 * whether the update flow was shown again; the remote screen does nothing more either way: the
 * update flow itself holds the user while it is shown.
 */
class DismissCallback(private val target: Any?, private val kind: Int) : (Boolean) -> Unit {
    /**
     * Does nothing whether shown is true or false, as the class comment explains.
     */
    override fun invoke(shown: Boolean) {
    }
}
