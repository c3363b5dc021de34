// Stands in for the Facebook SDK's InstrumentData: the name of the report file it was read from (the SDK is a service not rebuilt here).
package reportdata

class ReportRecord(val fileName: String?)
