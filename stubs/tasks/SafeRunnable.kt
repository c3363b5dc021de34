// Stands in for an R8-merged Runnable chosen by kind; kind 20, a feature's work, has nothing to run in the stand-in.
package tasks

class SafeRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
    }
}
