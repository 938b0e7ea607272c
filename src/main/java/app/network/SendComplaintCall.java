/*
 * Defers sendComplaint with a stored JsonObject payload. The payload is held by reference, so any
 * changes made to it between construction and invoke are what get passed.
 */
package app.network;

import com.google.gson.JsonObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendComplaintCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final JsonObject payload;

    public SendComplaintCall(ApiClient apiClient, JsonObject payload) {
        super(0);
        this.repository = apiClient;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.sendComplaint(this.payload);
    }
}
