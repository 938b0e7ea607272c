/*
 * Defers getUser for one key. The constructor only stores the client and key, and invoke forwards
 * the key and returns getUser's result.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetUserCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final String key;

    public GetUserCall(ApiClient apiClient, String key) {
        super(0);
        this.repository = apiClient;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getUser(this.key);
    }
}
