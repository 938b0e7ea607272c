/*
 * Keeps the ApiClient and a key, and on invoke forwards the key to getChatByOpponent. Nothing is
 * cached, so every invoke calls that method again.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred getChatByOpponent call.
 */
public final class ChatByOpponentCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final String key;

    public ChatByOpponentCall(ApiClient apiClient, String key) {
        super(0);
        this.repository = apiClient;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getChatByOpponent(this.key);
    }
}
