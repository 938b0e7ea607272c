package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred getChatByOpponent call; the name does not match what it calls, so go by invoke.
 */
public final class DeleteByKeyCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final String key;

    public DeleteByKeyCall(ApiClient apiClient, String str) {
        super(0);
        this.repository = apiClient;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getChatByOpponent(this.key);
    }
}
