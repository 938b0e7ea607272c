/*
 * Stores an ApiClient and a key, and on invoke returns the result of getCities for that key.
 * getCities is not called until invoke runs.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetCitiesCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final String key;

    public GetCitiesCall(ApiClient apiClient, String key) {
        super(0);
        this.repository = apiClient;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getCities(this.key);
    }
}
