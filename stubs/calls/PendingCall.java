package calls;

/**
 * Stand-in for Crashlytics' UserMetadata as R8 left it for its rollouts write: the metadata store
 * that receives the list (a callbacks.ListCallback) and the session id it is filed under.
 */
public final class PendingCall {
  public final Object receiver;
  public final Object name;

  public PendingCall(Object receiver, Object name) {
    this.receiver = receiver;
    this.name = name;
  }
}
