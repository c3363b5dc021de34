package encoders;

import reports.ReportData;

/**
 * Stands in for Firebase Crashlytics' CrashlyticsReportJsonTransform and its report JSON encoder,
 * which R8 renamed; Crashlytics is a service not rebuilt here: a report encodes to an empty JSON object.
 */
public final class ReportEncoding {
    public static final ReportEncoding ENCODER = new ReportEncoding();

    private ReportEncoding() {
    }

    public String encode(ReportData report) {
        return "{}";
    }
}
