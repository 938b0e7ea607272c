package adapters;

import network.ApiClient;
import app.network.FetchNamedCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ChatByIdCall extends k_2 implements p_2 {
    public static final ChatByIdCall INSTANCE = new ChatByIdCall();

    public ChatByIdCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // A null id fails before the request.
        w.e_2.j(it, "id");
        // The same id is used for fetchChatById and FetchNamedCall.
        j_2 request = client.api.fetchChatById(it);
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new FetchNamedCall(
                                client,
                                it
                        )
                )
        );
    }
}
