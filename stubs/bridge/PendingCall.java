package bridge;

/** Stands in for the Cast SDK's private pending joinApplication call: the callbacks its result goes to. */
public class PendingCall {
    public Object callbacks;
}
