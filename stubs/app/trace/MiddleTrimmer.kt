// Stands in for Firebase Crashlytics' MiddleOutStrategy (not rebuilt): keeps the first and last halves of 1024 frames;
// noteFailure is an R8 outline that the merged discovery failure calls and that does nothing.
package app.trace

import app.crash.StackTraceTrimmer

class MiddleTrimmer : StackTraceTrimmer {
    override fun trimStackTrace(stackTraceElementArr: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTraceElementArr.size <= 1024) {
            return stackTraceElementArr
        }
        val half = 512
        return stackTraceElementArr.copyOfRange(0, half) +
            stackTraceElementArr.copyOfRange(stackTraceElementArr.size - half, stackTraceElementArr.size)
    }

    companion object {
        @JvmStatic
        fun noteFailure() {
        }
    }
}
