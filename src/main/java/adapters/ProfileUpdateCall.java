package adapters;

import network.ApiClient;
import app.network.FetchByRequestCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ProfileUpdateCall extends k_2 implements p_2 {
    public static final ProfileUpdateCall INSTANCE = new ProfileUpdateCall();

    public ProfileUpdateCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        a9.p_2 it = (a9.p_2) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // Body is checked for null twice, once as the lambda argument and once as the named API
        // parameter; both throw before any request is built.
        w.e_2.j(it, "body");
        j_2 request = client.api.updateProfile(it);
        // Pairs the request with a callback chain holding the same body, so the callback can act
        // on the original input.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new FetchByRequestCall(
                                client,
                                it
                        )
                )
        );
    }
}
