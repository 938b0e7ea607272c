package app.scheduler;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.profile.StateFlows;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Supplies a two-thread executor scheduler for io work and the main-thread scheduler for
 * observing results.
 */
public final class AppSchedulers implements StateFlows {
    public final Scheduler ioScheduler;

    public AppSchedulers() {
        ExecutorService executor = Executors.newFixedThreadPool(2);

        // Unused static reads; they only load the scheduler classes.
        Scheduler scheduler = Schedulers.io();

        ioScheduler = new ExecutorScheduler(executor, false);
        // This executor is created and dropped at once; its threads are never used by this class.
        Executors.newSingleThreadExecutor();
        Object helper = Schedulers.single();
    }

    @Override
    public Scheduler getIoScheduler() {
        return ioScheduler;
    }

    @Override
    public Scheduler getMainThreadScheduler() {
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Fails fast with "scheduler == null" if the main-thread scheduler is not set up.
        Objects.requireNonNull(mainThread, "scheduler == null");
        return mainThread;
    }
}
