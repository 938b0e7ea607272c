/*
 * Searches user profiles page by page. Offset, search text and city id from the request body go to
 * getUsers; if that request errors, SingleResumeNext asks a MultiCallback around GetUsersCall for
 * a replacement.
 */
package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import app.network.ApiClient;
import app.network.GetUsersCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class ProfilesSearchCall extends Lambda implements Function2 {
    public static final ProfilesSearchCall INSTANCE = new ProfilesSearchCall();

    public ProfilesSearchCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // A non-RequestBody input throws ClassCastException; a null is rejected by the checks
        // below.
        RequestBody it = (RequestBody) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // The body's id is not sent; these three fields match those sent by GroupsFetchCall and
        // MyFriendsApiCall.
        Single request = client.api.getUsers(
                it.getOffset(),
                it.getSearch(),
                it.getCityId()
        );
        // GetUsersCall receives the full body, so it sees the same fields the request used.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new GetUsersCall(
                                client,
                                it
                        )
                )
        );
    }
}
