// Stands in for the Mobile Ads SDK's internal report runnable ReportTask(kind, reporter, event, extras, flag) (R8 moved it to app.admob); it sends nothing, as with no network.
package app.admob

import com.google.android.gms.internal.ads.Reporter

class ReportTask(
    val kind: Int,
    val reporter: Reporter,
    val name: String,
    val extras: Array<out android.util.Pair<String, String>>,
    val flag: Boolean
) : Runnable {
    override fun run() {}
}
