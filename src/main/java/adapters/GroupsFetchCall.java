/*
 * Fetches one page of groups from the offset, search text and city id in the request body. A
 * MultiCallback around GroupsCall, which gets the full body, supplies the Single used when the
 * request errors.
 */
package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import app.network.ApiClient;
import app.network.GroupsCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class GroupsFetchCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.fetchGroupList.
     */
    public static final GroupsFetchCall INSTANCE = new GroupsFetchCall();

    public GroupsFetchCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        RequestBody it = (RequestBody) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // The body's id is not sent here, unlike the incoming and outgoing bid calls, which pass
        // it first.
        Single request = client.api.getGroups(
                it.getOffset(),
                it.getSearch(),
                it.getCityId()
        );
        // Nothing here subscribes; the chain is only assembled and returned.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new GroupsCall(
                                client,
                                it
                        )
                )
        );
    }
}
