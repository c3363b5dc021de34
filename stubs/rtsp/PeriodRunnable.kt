// Stands in for ExoPlayer's RtspMediaPeriod method-reference lambdas (R8-merged, kinds 0 and 1): both finish preparing the period.
package rtsp

class PeriodRunnable(private val period: RtspPeriod, private val kind: Int) : Runnable {
    override fun run() {
        period.maybeFinishPrepare()
    }
}
