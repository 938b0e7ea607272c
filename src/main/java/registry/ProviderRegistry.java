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
 * Registers each provider through fa.a_2.a; the field keeps the result of registering
 * ThirdPartyProvider, and the static block then registers the rest in a fixed order.
 */
public final class ProviderRegistry {

    public static final Scheduler provider = RxJavaPlugins.initSingleScheduler(new ThirdPartyProvider());

    static {
        // Registration order here is default, cache, then message; the two l_2.a reads only force
        // that class to load before the last registration.
        RxJavaPlugins.initComputationScheduler(new DefaultFactoryProvider());
        RxJavaPlugins.initIoScheduler(new CacheFactoryProvider());
        TrampolineScheduler first = TrampolineScheduler.instance();
        TrampolineScheduler second = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new MessageProvider());
    }

    // region Nested types
    public static final class ThirdPartyHolder {

        public static final Scheduler instance = new SingleScheduler();
    }

    public static final class ThirdPartyProvider implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return ThirdPartyHolder.instance;
        }
    }

    public static final class DefaultFactoryProvider implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return DatabaseHolder.instance;
        }
    }

    public static final class DatabaseHolder {

        public static final Scheduler instance = new ComputationScheduler();
    }

    public static final class CacheFactoryProvider implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return CacheHolder.instance;
        }
    }

    public static final class CacheHolder {

        public static final Scheduler instance = new IoScheduler();
    }

    public static final class MessageProvider implements Callable<Scheduler> {

        @Override
        public Scheduler call() {
            return MessageHolder.instance;
        }
    }

    public static final class MessageHolder {

        public static final Scheduler instance = new NewThreadScheduler();
    }
    // endregion
}
