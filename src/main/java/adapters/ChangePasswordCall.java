package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.ReplaceCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ChangePasswordCall extends k_2 implements p_2 {
    public static final ChangePasswordCall INSTANCE = new ChangePasswordCall();

    public ChangePasswordCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        a9.p_2 it = (a9.p_2) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // Null body is rejected before changePassword is called.
        w.e_2.j(it, "body");
        // The same body object is sent and also kept by ReplaceCall.
        j_2 request = client.api.changePassword(it);
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new ReplaceCall(
                                client,
                                it
                        )
                )
        );
    }
}
