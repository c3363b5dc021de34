package app.reporting;

/** Stands in for an R8-merged crash-report input (Crashlytics, not rebuilt). */
public class ReportInput {
}
