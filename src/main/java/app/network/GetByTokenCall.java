package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred getCities call; each invoke sends a new request with the stored key.
 */
public final class GetByTokenCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final String key;

    public GetByTokenCall(ApiClient apiClient, String str) {
        super(0);
        this.repository = apiClient;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getCities(this.key);
    }
}
