package adapters;

import network.ApiClient;
import network.AuthResMapper;
import app.network.MultiCallback;
import app.network.UpdateUserCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

import java.util.List;

public final class ProfileListLoadCall extends k_2 implements p_2 {
    public static final ProfileListLoadCall INSTANCE = new ProfileListLoadCall();

    public ProfileListLoadCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        List it = (List) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        w.e_2.j(it, "body");
        // The list goes to loadProfileList and to UpdateUserCall.
        j_2 request = client.api.loadProfileList(it);
        // Unlike the other calls, the result is mapped through AuthResMapper before it is
        // returned.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new UpdateUserCall(
                                client,
                                it
                        )
                )
        ).c(AuthResMapper.INSTANCE);
    }
}
