package executors;

import android.os.StrictMode;

/** Stand-in for Firebase's package-private CustomThreadFactory: the priority and thread policy its threads run their task under. */
public final class ThreadSettings {
  public final int priority;
  public final StrictMode.ThreadPolicy threadPolicy;

  public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
    this.priority = priority;
    this.threadPolicy = threadPolicy;
  }
}
