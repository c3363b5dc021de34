package reports;

/**
 * Stands in for Firebase Crashlytics' CrashlyticsReport, which R8 renamed; Crashlytics is a service
 * not rebuilt here, and its callers use no member of the report.
 */
public abstract class ReportData {
}
