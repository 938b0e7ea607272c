package adapters;

import network.ApiClient;
import app.network.LoadByNameCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ProfileLookupCall extends k_2 implements p_2 {
    public static final ProfileLookupCall INSTANCE = new ProfileLookupCall();

    public ProfileLookupCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // Null id is rejected before the request is built.
        w.e_2.j(it, "id");
        // The id string is passed unchanged to fetchProfile and to LoadByNameCall.
        j_2 request = client.api.fetchProfile(it);
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new LoadByNameCall(
                                client,
                                it
                        )
                )
        );
    }
}
