package app.cast.bridge;

/** Stands in for an R8-merged crash-report target (Crashlytics, not rebuilt) that the merged class keeps (kind 1). */
public class ReportTarget {
}
