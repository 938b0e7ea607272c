package app.scheduler;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.profile.StateFlows;
import app.rx.WorkScheduler;
import app.rx.android.MainThreadSchedulers;
import app.rx.executor.ExecutorWorkScheduler;
import app.rx.schedulers.SchedulerDefaults;

/**
 * Supplies a two-thread executor scheduler for success work and the main-thread scheduler for
 * errors.
 */
public final class AppSchedulers implements StateFlows {
    public final WorkScheduler ioScheduler;

    public AppSchedulers() {
        ExecutorService executor = Executors.newFixedThreadPool(2);

        // Unused static reads; they only load the scheduler classes.
        WorkScheduler scheduler = SchedulerDefaults.scheduler;
        WorkScheduler executorScheduler = new ExecutorWorkScheduler(executor, false);

        ioScheduler = executorScheduler;
        // This executor is created and dropped at once; its threads are never used by this class.
        Executors.newSingleThreadExecutor();
        Object helper = ExecutorWorkScheduler.helper;
    }

    @Override
    public WorkScheduler getSuccess() {
        return ioScheduler;
    }

    @Override
    public WorkScheduler getErrors() {
        WorkScheduler mainThread = MainThreadSchedulers.mainThread;
        // Fails fast with "scheduler == null" if the main-thread scheduler is not set up.
        Objects.requireNonNull(mainThread, "scheduler == null");
        return mainThread;
    }
}
