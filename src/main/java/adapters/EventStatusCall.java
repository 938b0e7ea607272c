package adapters;

import network.ApiClient;
import app.network.ClearCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.l_2;

import sa.k_2;

public final class EventStatusCall extends k_2 implements l_2 {
    public static final EventStatusCall INSTANCE = new EventStatusCall();

    public EventStatusCall() {
        super(1);
    }

    @Override
    public Object c(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        w.e_2.j(client, "$this$$receiver");
        // Takes no input; ClearCall gets only the client.
        j_2 request = client.api.fetchEventStatus();
        // Result is wrapped with the client-based callback.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new ClearCall(
                                client
                        )
                )
        );
    }
}
