/*
 * Fetches a page of friends via getMyFriends from the offset, search text and city id in the
 * request body. A MultiCallback around MyFriendsCall, which receives the whole body, supplies a
 * replacement Single on failure.
 */
package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.MyFriendsCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class MyFriendsApiCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.fetchMyFriends.
     */
    public static final MyFriendsApiCall INSTANCE = new MyFriendsApiCall();

    public MyFriendsApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // The input must be a RequestBody, or the cast throws ClassCastException.
        RequestBody it = (RequestBody) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // The body's id is not sent here, whereas UserFriendsFetchCall sends id, offset and
        // search.
        Single request = client.api.getMyFriends(
                it.getOffset(),
                it.getSearch(),
                it.getCityId()
        );
        return new SingleResumeNext<>(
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
