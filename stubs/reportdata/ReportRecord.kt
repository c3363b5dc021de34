// Stands in for the Facebook SDK's InstrumentData and ErrorReportData: the name of the report file it was read from, with an error report's time and message (the SDK is a service not rebuilt here).
package reportdata

class ReportRecord(var fileName: String? = null) {
    var timestamp: Long? = null
    var errorMessage: String? = null

    fun isValid(): Boolean = fileName != null
}
