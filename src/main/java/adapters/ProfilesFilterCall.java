package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.MyFriendsCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ProfilesFilterCall extends k_2 implements p_2 {
    public static final ProfilesFilterCall INSTANCE = new ProfilesFilterCall();

    public ProfilesFilterCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        RequestBody it = (RequestBody) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        w.e_2.j(it, "body");
        // Sends offset, search and cityId in that order; the body's id is not used.
        j_2 request = client.api.fetchMyFriends(
                it.getOffset(),
                it.getSearch(),
                it.getCityId()
        );
        // MyFriendsCall is given the whole body for the callback.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new MyFriendsCall(
                                client,
                                it
                        )
                )
        );
    }
}
