package adapters;

import network.ApiClient;
import app.network.GroupUsersCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ProfileDataCall extends k_2 implements p_2 {
    public static final ProfileDataCall INSTANCE = new ProfileDataCall();

    public ProfileDataCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // A null id fails before the request.
        w.e_2.j(it, "id");
        // The same id goes to fetchProfileData and to GroupUsersCall.
        j_2 request = client.api.fetchProfileData(it);
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new GroupUsersCall(
                                client,
                                it
                        )
                )
        );
    }
}
