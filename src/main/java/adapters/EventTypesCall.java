package adapters;

import network.ApiClient;
import app.network.EventTypeResultGetter;
import app.network.MultiCallback;

import q9.j_2;

import ra.l_2;

import sa.k_2;

public final class EventTypesCall extends k_2 implements l_2 {
    public static final EventTypesCall INSTANCE = new EventTypesCall();

    public EventTypesCall() {
        super(1);
    }

    @Override
    public Object c(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        w.e_2.j(client, "$this$$receiver");
        // Takes no input; the callback gets client.api, not the client.
        j_2 request = client.api.fetchEventTypes();
        // Result is wrapped like the other parameterless calls.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new EventTypeResultGetter(
                                client.api
                        )
                )
        );
    }
}
