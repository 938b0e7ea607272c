package app.network;

/**
 * Holds the lazily created API client and HTTP client, each built on first use.
 */
public final class ServiceHolder {
    public static final ia.b_2 clientLazy;
    public static final ServiceHolder nullHolder = null;
    public static final ia.b_2 serviceLazy;

    static {
        serviceLazy = z8.d_2.g(ApiClientFactory.INSTANCE);
        clientLazy = z8.d_2.g(HttpClientFactory.INSTANCE);
    }

    /**
     * Returns the same ApiClient on every call once the lazy value is created.
     */
    public static final ApiClient getService() {
        return (ApiClient) ((ia.f_2) serviceLazy).getValue();
    }
}
