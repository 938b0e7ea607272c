package adapters;

import network.ApiClient;
import app.network.LoginCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ProfileDetailsUpdateCall extends k_2 implements p_2 {
    public static final ProfileDetailsUpdateCall INSTANCE = new ProfileDetailsUpdateCall();

    public ProfileDetailsUpdateCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        a9.p_2 it = (a9.p_2) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // Null body fails here, before any request exists.
        w.e_2.j(it, "body");
        // The body goes unchanged both to updateProfileDetails and to LoginCall.
        j_2 request = client.api.updateProfileDetails(it);
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new LoginCall(
                                client,
                                it
                        )
                )
        );
    }
}
