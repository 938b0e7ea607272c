package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.UpdateWithBodyCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ChatUpdateCall extends k_2 implements p_2 {
    public static final ChatUpdateCall INSTANCE = new ChatUpdateCall();

    public ChatUpdateCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        ia.d_2 it = (ia.d_2) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // The pair holds the chat id first and the body second; a wrong element type throws on the
        // cast.
        String component1 = (String) it.a;
        a9.p_2 component2 = (a9.p_2) it.b;
        w.e_2.j(component1, "id");
        // Both id and body must be non-null before updateChat is called.
        w.e_2.j(component2, "body");
        j_2 request = client.api.updateChat(component1, component2);
        // UpdateWithBodyCall gets the same id and body.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new UpdateWithBodyCall(
                                client,
                                component1,
                                component2
                        )
                )
        );
    }
}
