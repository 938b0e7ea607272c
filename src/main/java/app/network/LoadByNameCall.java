package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred approveFriend call with the stored key; the name does not match the endpoint.
 */
public final class LoadByNameCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final String key;

    public LoadByNameCall(ApiClient apiClient, String str) {
        super(0);
        this.repository = apiClient;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.approveFriend(this.key);
    }
}
