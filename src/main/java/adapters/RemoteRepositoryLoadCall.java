package adapters;

import network.ApiClient;
import app.network.LogoutCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.l_2;

import sa.k_2;

public final class RemoteRepositoryLoadCall extends k_2 implements l_2 {
    public static final RemoteRepositoryLoadCall INSTANCE = new RemoteRepositoryLoadCall();

    public RemoteRepositoryLoadCall() {
        super(1);
    }

    @Override
    public Object c(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        w.e_2.j(client, "$this$getRemoteRepository");
        // Takes no input; the callback gets only client.api.
        j_2 request = client.api.logout();
        // Result is wrapped like the other parameterless calls.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new LogoutCall(
                                client.api
                        )
                )
        );
    }
}
