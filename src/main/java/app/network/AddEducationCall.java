/*
 * Wraps one addEducation call on ApiClient's api as a zero-argument Kotlin function. The method is
 * not called until invoke runs, and it receives the JsonObject stored at construction.
 */
package app.network;

import com.google.gson.JsonObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddEducationCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final JsonObject payload;

    public AddEducationCall(ApiClient apiClient, JsonObject payload) {
        super(0);
        this.repository = apiClient;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.addEducation(this.payload);
    }
}
