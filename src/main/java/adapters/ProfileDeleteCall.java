package adapters;

import network.ApiClient;
import app.network.CancelCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ProfileDeleteCall extends k_2 implements p_2 {
    public static final ProfileDeleteCall INSTANCE = new ProfileDeleteCall();

    public ProfileDeleteCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // Deletion needs a non-null id; null fails before the request is made.
        w.e_2.j(it, "id");
        j_2 request = client.api.deleteProfile(it);
        // CancelCall receives the same id that was passed to deleteProfile.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new CancelCall(
                                client,
                                it
                        )
                )
        );
    }
}
