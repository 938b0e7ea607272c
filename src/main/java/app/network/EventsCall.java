/*
 * Captures an ApiClient and an EventReqBody. Each invoke builds a new events request from the
 * body's current values, so the request can be issued again.
 */
package app.network;

import com.quanedor.domain.data.entity.main.EventReqBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventsCall extends Lambda implements Function0 {
    public final EventReqBody request;
    public final ApiClient repository;

    @Override
    public Object invoke() {
        // Argument order follows getEvents: offset, cityId, typeID, date as month, limit.
        return this.repository.api.getEvents(this.request.getOffset(), this.request.getCityId(), this.request.getTypeID(), this.request.getDate(), this.request.getLimit());
    }

    public EventsCall(ApiClient apiClient, EventReqBody eventReqBody) {
        super(0);
        this.request = eventReqBody;
        this.repository = apiClient;
    }
}
