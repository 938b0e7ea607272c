/*
 * Wraps the argument-free getCountries call as a Function0 that holds only the ApiClient. Invoke
 * returns that method's result unchanged.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetCountriesCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;

    public GetCountriesCall(ApiClient apiClient) {
        super(0);
        this.repository = apiClient;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getCountries();
    }
}
