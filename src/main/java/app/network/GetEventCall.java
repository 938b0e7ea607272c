/*
 * Stores an ApiClient and a key. Invoke reads repository.api only when it is called and passes the
 * key unchanged to getEvent.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred getEvent call with the stored key.
 */
public final class GetEventCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final String key;

    public GetEventCall(ApiClient apiClient, String key) {
        super(0);
        this.repository = apiClient;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getEvent(this.key);
    }
}
