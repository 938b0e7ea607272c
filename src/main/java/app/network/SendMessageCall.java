/*
 * Defers sendMessage until invoke. The constructor takes the key before the payload, and invoke
 * passes them in that same order, key first and JsonObject second, to the stored client's api.
 */
package app.network;

import com.google.gson.JsonObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendMessageCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final JsonObject payload;
    public final String key;

    public SendMessageCall(ApiClient apiClient, String key, JsonObject payload) {
        super(0);
        this.repository = apiClient;
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.sendMessage(this.key, this.payload);
    }
}
