package app.reports

import app.util2.deleteInstrumentFile
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import guard.ExceptionGuard
import org.json.JSONException
import reportdata.ReportRecord

class ValidReportsCallback(
    private val validReports: List<ReportRecord>,
    private val kind: Int,
) : GraphRequest.Callback {
    /**
     * Files are deleted only when error is null and jsonObject reports success true. A missing "success" key
     * throws JSONException, which is swallowed, so the files stay for a later attempt.
     */
    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> {
                // Kind 0 does nothing while ExceptionGuard reports ErrorReportHandler as crashing
                // and hands other throwables to it. Other kinds let them propagate.
                if (ExceptionGuard.isObjectCrashing(ErrorReportHandler::class.java)) {
                    return
                }
                try {
                    if (response.error == null) {
                        val jsonObject = response.jsonObject
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            for (validReport in validReports) {
                                deleteInstrumentFile(validReport.fileName)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Ignore
                } catch (t: Throwable) {
                    ExceptionGuard.handleThrowable(ErrorReportHandler::class.java, t)
                }
            }

            else -> {
                try {
                    if (response.error == null) {
                        val jsonObject = response.jsonObject
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            for (validReport in validReports) {
                                deleteInstrumentFile(validReport.fileName)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Ignore
                }
            }
        }
    }
}
