package reports;

/**
 * Stand-in for Crashlytics' ReportQueue as its forced flush sees it: the report transport, of which
 * only the transport context (a datatransport TransportContext) is read.
 */
public final class ReportUploadQueue {
  public final Transport transport;

  public ReportUploadQueue(Object uploadContext) {
    this.transport = new Transport(uploadContext);
  }

  /** datatransport's package-private TransportImpl: its transport context. */
  public static final class Transport {
    public final Object uploadContext;

    public Transport(Object uploadContext) {
      this.uploadContext = uploadContext;
    }
  }
}
