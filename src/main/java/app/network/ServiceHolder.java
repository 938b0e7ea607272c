/*
 * Keeps process-wide lazies: getService builds the ApiClient on first call and returns that same
 * instance afterwards.
 */
package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceHolder {
    public static final Lazy clientLazy;
    public static final ServiceHolder nullHolder = null;
    public static final Lazy serviceLazy;

    static {
        serviceLazy = LazyKt.lazy(ApiClientFactory.INSTANCE);
        clientLazy = LazyKt.lazy(HttpClientFactory.INSTANCE);
    }

    public static final ApiClient getService() {
        return (ApiClient) serviceLazy.getValue();
    }
}
