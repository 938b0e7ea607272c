/*
 * Stores the client and a boolean flag, and on invoke calls getCountriesWithEvents with that flag.
 * Unlike the city variants, it carries no key.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountriesWithEventsCall extends Lambda<Object> implements Function0<Object> {
    public final boolean flag;
    public final ApiClient repository;

    public CountriesWithEventsCall(ApiClient apiClient, boolean flag) {
        super(0);
        this.repository = apiClient;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getCountriesWithEvents(this.flag);
    }
}
