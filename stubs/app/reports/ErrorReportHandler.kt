// Stands in for the Facebook SDK class that sends the error reports; the error-report callback uses it only as its CrashShield key.
package app.reports

class ErrorReportHandler
