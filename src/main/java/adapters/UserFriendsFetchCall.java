/*
 * Fetches a page of friends for the body's id via getUserFriends, also sending offset and search.
 * A MultiCallback around UserFriendsCall, which gets the full body, supplies the replacement
 * Single if the request fails.
 */
package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.UserFriendsCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class UserFriendsFetchCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.fetchUserFriends.
     */
    public static final UserFriendsFetchCall INSTANCE = new UserFriendsFetchCall();

    public UserFriendsFetchCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // A non-RequestBody input throws ClassCastException on this cast.
        RequestBody it = (RequestBody) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // The order is id, offset, search; the body's city id is not sent, unlike getMyFriends.
        Single request = client.api.getUserFriends(
                it.getId(),
                it.getOffset(),
                it.getSearch()
        );
        return new SingleResumeNext<>(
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
