package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.ReasonsGetter;

import q9.j_2;

import ra.l_2;

import sa.k_2;

public final class ProfileMapCall extends k_2 implements l_2 {
    public static final ProfileMapCall INSTANCE = new ProfileMapCall();

    public ProfileMapCall() {
        super(1);
    }

    @Override
    public Object c(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        w.e_2.j(client, "$this$$receiver");
        // Takes no input; the callback gets only client.api.
        j_2 request = client.api.fetchReasons();
        // Result is wrapped like the other parameterless calls.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new ReasonsGetter(
                                client.api
                        )
                )
        );
    }
}
