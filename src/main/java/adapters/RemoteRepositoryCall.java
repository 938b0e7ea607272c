package adapters;

import network.ApiClient;
import app.network.GetMyProfileCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.l_2;

import sa.k_2;

public final class RemoteRepositoryCall extends k_2 implements l_2 {
    public static final RemoteRepositoryCall INSTANCE = new RemoteRepositoryCall();

    public RemoteRepositoryCall() {
        super(1);
    }

    @Override
    public Object c(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        w.e_2.j(client, "$this$getRemoteRepository");
        // Takes no input; the profile to fetch is not chosen by the caller.
        j_2 request = client.api.fetchMyProfile();
        // GetMyProfileCall gets only client.api, not the whole client as most callbacks here do.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new GetMyProfileCall(
                                client.api
                        )
                )
        );
    }
}
