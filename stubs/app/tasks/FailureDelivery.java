package app.tasks;

/** Stands in for an R8-merged Runnable that delivers a failure code to a load callback; nothing in the app builds the callback, so it does nothing. */
public final class FailureDelivery implements Runnable {
    private final int code;
    private final int kind;
    private final Object callback;

    public FailureDelivery(int code, int kind, Object callback) {
        this.code = code;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
