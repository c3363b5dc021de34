// Stands in for the Facebook SDK's InstrumentData.Builder.load (the SDK is a service not rebuilt here): a report file read back as a record named after it.
package app.crashes

import java.io.File
import reportdata.ReportRecord

object CrashLoader {
    /**
     * Reads nothing from the file, unlike the SDK's loader, which parses its JSON.
     */
    @JvmStatic
    fun load(file: File): ReportRecord = ReportRecord(file.name)
}
