package fonts;

import android.os.Handler;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;

/**
 * Runs a task on a worker thread and posts its result to a handler's thread, where the consumer
 * gets it; a task that throws gives null.
 */
public final class ReplyOnHandlerRunnable<T> implements Runnable {
    public final Handler handler;
    public final Callable<T> callable;
    public final Consumer<T> consumer;

    public ReplyOnHandlerRunnable(Handler handler, Callable<T> callable, Consumer<T> consumer) {
        this.handler = handler;
        this.callable = callable;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        T result;
        try {
            result = callable.call();
        } catch (Exception e) {
            // Any exception becomes a null result, so the consumer must accept null.
            result = null;
        }
        // A final copy, since the lambda can capture only effectively final locals.
        final T reply = result;
        handler.post(() -> consumer.accept(reply));
    }
}
