// Stands in for the app's commit callback that the photo preview hands to a list's submitList (an
// R8-merged lambda class, kind 0): once the new list is committed it runs the follow-up, if any.
package adapter

class SubmitCallback(
    val adapter: Any?,
    val items: List<*>,
    val position: Int,
    val followUp: (() -> Any?)?,
    val kind: Int,
) : Runnable {
    override fun run() {
        followUp?.invoke()
    }
}
