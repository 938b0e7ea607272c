package adapters;

import com.quanedor.domain.data.entity.main.EventReqBody;

import network.ApiClient;
import app.network.EventsCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class EventsSearchCall extends k_2 implements p_2 {
    public static final EventsSearchCall INSTANCE = new EventsSearchCall();

    public EventsSearchCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        EventReqBody it = (EventReqBody) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        w.e_2.j(it, "body");
        // Five fields go to the API in this order: offset, cityId, typeID, date, limit.
        j_2 request = client.api.fetchEvents(
                it.getOffset(),
                it.getCityId(),
                it.getTypeID(),
                it.getDate(),
                it.getLimit()
        );
        // EventsCall gets the full body used for the request.
        return new ba.f_2<>(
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
