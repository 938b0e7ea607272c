package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred removeFriend call with the stored key; the name does not match the endpoint.
 */
public final class CancelCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final String key;

    public CancelCall(ApiClient apiClient, String str) {
        super(0);
        this.repository = apiClient;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.removeFriend(this.key);
    }
}
