package app.io;

import java.util.concurrent.Callable;

/** Stands in for an R8-merged Crashlytics callable; kind 1 fetches the settings JSON, which with Crashlytics not rebuilt is none. */
public final class FetchTask implements Callable<Object> {
    private final Object owner;
    private final int kind;

    public FetchTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Every kind returns null here, and the owner is never read.
     */
    @Override
    public Object call() {
        return null;
    }
}
