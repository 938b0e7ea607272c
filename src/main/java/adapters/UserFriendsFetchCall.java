package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.UserFriendsCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class UserFriendsFetchCall extends k_2 implements p_2 {
    public static final UserFriendsFetchCall INSTANCE = new UserFriendsFetchCall();

    public UserFriendsFetchCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        RequestBody it = (RequestBody) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        w.e_2.j(it, "body");
        // Sends id, offset and search; cityId is not sent.
        j_2 request = client.api.fetchUserFriends(
                it.getId(),
                it.getOffset(),
                it.getSearch()
        );
        // UserFriendsCall gets the full body.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new UserFriendsCall(
                                client,
                                it
                        )
                )
        );
    }
}
