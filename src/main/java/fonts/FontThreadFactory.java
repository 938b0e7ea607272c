package fonts;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the font loader's worker threads: each is named after the loader and runs at the given
 * Android thread priority.
 */
public final class FontThreadFactory implements ThreadFactory {
    public final String threadName;
    public final int priority;

    public FontThreadFactory(String threadName, int priority) {
        this.threadName = threadName;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Every thread from this factory gets the same name.
        return new Thread(() -> {
            // Set inside the new thread, since setThreadPriority applies to the calling thread.
            Process.setThreadPriority(priority);
            runnable.run();
        }, threadName);
    }
}
