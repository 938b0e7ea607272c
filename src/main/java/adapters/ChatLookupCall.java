package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.RemoveCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ChatLookupCall extends k_2 implements p_2 {
    public static final ChatLookupCall INSTANCE = new ChatLookupCall();

    public ChatLookupCall() {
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
        // The same id goes to fetchChat and RemoveCall.
        j_2 request = client.api.fetchChat(it);
        return new ba.f_2<>(
                request,
                new MultiCallback(client, new RemoveCall(client, it))
        );
    }
}
