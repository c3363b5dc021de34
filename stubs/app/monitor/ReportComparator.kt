// Stands in for the Facebook SDK's ordering of error reports before they are sent (the SDK is a service not rebuilt here): newest first.
package app.monitor

import reportdata.ReportRecord

class ReportComparator(val kind: Int) : Comparator<ReportRecord> {
    override fun compare(a: ReportRecord, b: ReportRecord): Int =
        (b.timestamp ?: 0L).compareTo(a.timestamp ?: 0L)
}
