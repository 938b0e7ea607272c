package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.SubmitListCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

import java.util.List;

public final class ProfileListSaveCall extends k_2 implements p_2 {
    public static final ProfileListSaveCall INSTANCE = new ProfileListSaveCall();

    public ProfileListSaveCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        List it = (List) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // Only null is rejected here; the list contents are not checked.
        w.e_2.j(it, "body");
        // The list goes unchanged to saveProfileList and to SubmitListCall; an empty list passes
        // the null check.
        j_2 request = client.api.saveProfileList(it);
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new SubmitListCall(
                                client,
                                it
                        )
                )
        );
    }
}
