package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.SubmitCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ProfileSaveCall extends k_2 implements p_2 {
    public static final ProfileSaveCall INSTANCE = new ProfileSaveCall();

    public ProfileSaveCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        a9.p_2 it = (a9.p_2) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // Null body is rejected before any request.
        w.e_2.j(it, "body");
        // The body is sent to saveProfile and also given to SubmitCall.
        j_2 request = client.api.saveProfile(it);
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new SubmitCall(
                                client,
                                it
                        )
                )
        );
    }
}
