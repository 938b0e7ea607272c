package adapters;

import network.ApiClient;
import app.network.DeleteByKeyCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ChatIdLookupCall extends k_2 implements p_2 {
    public static final ChatIdLookupCall INSTANCE = new ChatIdLookupCall();

    public ChatIdLookupCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // A null id fails before the lookup request is made.
        w.e_2.j(it, "id");
        // The same id is used for fetchChatId and for DeleteByKeyCall.
        j_2 request = client.api.fetchChatId(it);
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new DeleteByKeyCall(
                                client,
                                it
                        )
                )
        );
    }
}
