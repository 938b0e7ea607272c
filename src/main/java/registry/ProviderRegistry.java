package registry;

import da.k_2;
import da.l_2;

import java.util.concurrent.Callable;

import q9.i_2;

/**
 * Registers each provider through fa.a_2.a; the field keeps the result of registering
 * ThirdPartyProvider, and the static block then registers the rest in a fixed order.
 */
public final class ProviderRegistry {

    public static final i_2 provider = fa.a_2.a(new ThirdPartyProvider());

    static {
        // Registration order here is default, cache, then message; the two l_2.a reads only force
        // that class to load before the last registration.
        fa.a_2.a(new DefaultFactoryProvider());
        fa.a_2.a(new CacheFactoryProvider());
        l_2 first = l_2.a;
        l_2 second = l_2.a;
        fa.a_2.a(new MessageProvider());
    }

    // region Nested types
    public static final class ThirdPartyHolder {

        public static final i_2 instance = new k_2();
    }

    public static final class ThirdPartyProvider implements Callable<i_2> {

        @Override
        public i_2 call() {
            return ThirdPartyHolder.instance;
        }
    }

    public static final class DefaultFactoryProvider implements Callable<i_2> {

        @Override
        public i_2 call() {
            return DatabaseHolder.instance;
        }
    }

    public static final class DatabaseHolder {

        public static final i_2 instance = new da.a_2();
    }

    public static final class CacheFactoryProvider implements Callable<i_2> {

        @Override
        public i_2 call() {
            return CacheHolder.instance;
        }
    }

    public static final class CacheHolder {

        public static final i_2 instance = new da.d_2();
    }

    public static final class MessageProvider implements Callable<i_2> {

        @Override
        public i_2 call() {
            return MessageHolder.instance;
        }
    }

    public static final class MessageHolder {

        public static final i_2 instance = new da.e_2();
    }
    // endregion
}
