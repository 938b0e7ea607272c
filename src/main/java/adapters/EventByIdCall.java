package adapters;

import network.ApiClient;
import app.network.ArchiveCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class EventByIdCall extends k_2 implements p_2 {
    public static final EventByIdCall INSTANCE = new EventByIdCall();

    public EventByIdCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // A null id fails before the request is built.
        w.e_2.j(it, "id");
        // The same id goes to fetchEvent and to ArchiveCall.
        j_2 request = client.api.fetchEvent(it);
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new ArchiveCall(
                                client,
                                it
                        )
                )
        );
    }
}
