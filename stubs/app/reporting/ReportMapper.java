package app.reporting;

/** Stands in for an R8-merged crash-report mapping (Crashlytics, not rebuilt): the input is kept as it is. */
public final class ReportMapper {
    public static Object map(ReportInput input) {
        return input;
    }
}
