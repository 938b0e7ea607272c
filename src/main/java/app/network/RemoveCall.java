package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred addFriend call; the name does not match the endpoint, so go by invoke.
 */
public final class RemoveCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final String key;

    public RemoveCall(ApiClient apiClient, String str) {
        super(0);
        this.repository = apiClient;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.addFriend(this.key);
    }
}
