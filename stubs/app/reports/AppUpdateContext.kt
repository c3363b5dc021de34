// Stands in for an obfuscated Facebook SDK class that the error-report callback uses only as its CrashShield key.
package app.reports

class AppUpdateContext
