package adapters;

import network.ApiClient;
import app.network.FetchByIdCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ProfileByIdCall extends k_2 implements p_2 {
    public static final ProfileByIdCall INSTANCE = new ProfileByIdCall();

    public ProfileByIdCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // A null id fails here, before fetchProfileById is called.
        w.e_2.j(it, "id");
        j_2 request = client.api.fetchProfileById(it);
        // The same id goes to both the request and FetchByIdCall, keeping the callback tied to
        // this lookup.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new FetchByIdCall(
                                client,
                                it
                        )
                )
        );
    }
}
