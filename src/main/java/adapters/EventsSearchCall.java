/*
 * Searches events. Five fields of the request body are sent to getEvents, and the whole body is
 * given to EventsCall, whose MultiCallback supplies a replacement Single if the search fails.
 */
package adapters;

import com.quanedor.domain.data.entity.main.EventReqBody;

import app.network.ApiClient;
import app.network.EventsCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class EventsSearchCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.fetchEvents.
     */
    public static final EventsSearchCall INSTANCE = new EventsSearchCall();

    public EventsSearchCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // The input must be an EventReqBody; any other type throws ClassCastException.
        EventReqBody it = (EventReqBody) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // Arguments go in this order: offset, city id, type id, date, limit. The endpoint receives
        // nothing else from the body.
        Single request = client.api.getEvents(
                it.getOffset(),
                it.getCityId(),
                it.getTypeID(),
                it.getDate(),
                it.getLimit()
        );
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new EventsCall(
                                client,
                                it
                        )
                )
        );
    }
}
