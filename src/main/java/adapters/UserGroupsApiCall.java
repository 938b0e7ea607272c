/*
 * Fetches a page of groups for the body's id via getUserGroups, sending id, offset, search and
 * city id. Errors are routed through SingleResumeNext to a MultiCallback around UserGroupsCall for
 * a replacement Single.
 */
package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import app.network.ApiClient;
import app.network.UserGroupsCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class UserGroupsApiCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.fetchUserGroups.
     */
    public static final UserGroupsApiCall INSTANCE = new UserGroupsApiCall();

    public UserGroupsApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // A null input passes the cast and is rejected by the checks that follow.
        RequestBody it = (RequestBody) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // This is the only call in the package that sends both the id and the city id from a
        // RequestBody.
        Single request = client.api.getUserGroups(
                it.getId(),
                it.getOffset(),
                it.getSearch(),
                it.getCityId()
        );
        // UserGroupsCall gets the full body.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new UserGroupsCall(
                                client,
                                it
                        )
                )
        );
    }
}
