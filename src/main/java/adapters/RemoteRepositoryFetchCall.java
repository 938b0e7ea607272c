package adapters;

import network.ApiClient;
import app.network.DeleteProfileCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.l_2;

import sa.k_2;

public final class RemoteRepositoryFetchCall extends k_2 implements l_2 {
    public static final RemoteRepositoryFetchCall INSTANCE = new RemoteRepositoryFetchCall();

    public RemoteRepositoryFetchCall() {
        super(1);
    }

    @Override
    public Object c(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        w.e_2.j(client, "$this$$receiver");
        // Takes no input; the account is not chosen by the caller.
        j_2 request = client.api.deleteAccount();
        // DeleteProfileCall gets only client.api.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new DeleteProfileCall(
                                client.api
                        )
                )
        );
    }
}
