package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred getCountriesWithEvents call; the flag is fixed at construction.
 */
public final class SetEnabledCall extends Lambda<Object> implements Function0<Object> {
    public final boolean flag;
    public final ApiClient repository;

    public SetEnabledCall(ApiClient apiClient, boolean z) {
        super(0);
        this.repository = apiClient;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getCountriesWithEvents(this.flag);
    }
}
