/*
 * Holds only an ApiClient. Invoke calls getEventStatuses with no arguments each time it runs, so
 * one instance can be invoked repeatedly.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred getEventStatuses call.
 */
public final class EventStatusesCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;

    public EventStatusesCall(ApiClient apiClient) {
        super(0);
        this.repository = apiClient;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getEventStatuses();
    }
}
