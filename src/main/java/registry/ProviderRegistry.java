package registry;

import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Registers each provider through RxJavaPlugins; the field keeps the result of registering
 * SingleProvider, and the static block then registers the rest in a fixed order.
 */
public final class ProviderRegistry {

    public static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleProvider());

    static {
        // Registration order here is computation, io, then new thread; the two instance() reads only force
        // that class to load before the last registration.
        RxJavaPlugins.initComputationScheduler(new ComputationProvider());
        RxJavaPlugins.initIoScheduler(new IoProvider());
        TrampolineScheduler first = TrampolineScheduler.instance();
        TrampolineScheduler second = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new NewThreadProvider());
    }

    // region Nested types
    public static final class SingleHolder {

        public static final Scheduler instance = new SingleScheduler();
    }

    public static final class SingleProvider implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return SingleHolder.instance;
        }
    }

    public static final class ComputationProvider implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return ComputationHolder.instance;
        }
    }

    public static final class ComputationHolder {

        public static final Scheduler instance = new ComputationScheduler();
    }

    public static final class IoProvider implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return IoHolder.instance;
        }
    }

    public static final class IoHolder {

        public static final Scheduler instance = new IoScheduler();
    }

    public static final class NewThreadProvider implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return NewThreadHolder.instance;
        }
    }

    public static final class NewThreadHolder {

        public static final Scheduler instance = new NewThreadScheduler();
    }
    // endregion
}
