package tasks;

/** Stands in for an R8-merged Facebook SDK Runnable; kind 9 runs on the SDK executor and, with the SDK not rebuilt, does nothing. */
public final class SdkTask implements Runnable {
    private final int kind;

    public SdkTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
