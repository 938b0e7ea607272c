/*
 * Holds the JsonObject for changePassword until invoke. The object is kept by reference, so edits
 * made to it before invoke change what is passed.
 */
package app.network;

import com.google.gson.JsonObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PasswordChangeCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final JsonObject payload;

    public PasswordChangeCall(ApiClient apiClient, JsonObject payload) {
        super(0);
        this.repository = apiClient;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.changePassword(this.payload);
    }
}
