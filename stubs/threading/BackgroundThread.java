package threading;

import android.os.Process;

/**
 * Stand-in for Glide's private background-priority thread: runs its work at
 * THREAD_PRIORITY_BACKGROUND.
 */
public class BackgroundThread extends Thread {
    public BackgroundThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
