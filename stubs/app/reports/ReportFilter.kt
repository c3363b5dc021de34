// Stands in for the Facebook SDK's filters over its instrument report files (the SDK is a service not rebuilt here): kind 0 error reports, other kinds crash reports.
package app.reports

import java.io.File
import java.io.FilenameFilter

class ReportFilter(val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean =
        if (kind == 0) name.startsWith("error_") else name.startsWith("crash_")
}
