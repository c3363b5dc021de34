// Stands in for Firebase Crashlytics' StackTraceTrimmingStrategy (not rebuilt) as R8 named it.
package app.crash

interface StackTraceTrimmer {
    fun trimStackTrace(stackTraceElementArr: Array<StackTraceElement>): Array<StackTraceElement>
}
