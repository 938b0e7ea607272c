package fonts;

import android.os.Handler;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;

/**
 * Runs a task on a worker thread and posts its result to a handler's thread, where the consumer
 * gets it; a task that throws gives null.
 */
public final class ReplyOnHandlerRunnable<T> implements Runnable {
    public final Handler a;
    public final Callable<T> b;
    public final Consumer<T> c;

    public ReplyOnHandlerRunnable(Handler handler, Callable<T> callable, Consumer<T> consumer) {
        this.a = handler;
        this.b = callable;
        this.c = consumer;
    }

    @Override
    public void run() {
        T result;
        try {
            result = b.call();
        } catch (Exception e) {
            result = null;
        }
        final T reply = result;
        a.post(() -> c.accept(reply));
    }
}
