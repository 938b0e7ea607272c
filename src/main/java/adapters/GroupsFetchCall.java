package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import network.ApiClient;
import app.network.GroupsCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class GroupsFetchCall extends k_2 implements p_2 {
    public static final GroupsFetchCall INSTANCE = new GroupsFetchCall();

    public GroupsFetchCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        RequestBody it = (RequestBody) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        w.e_2.j(it, "body");
        // Only offset, search and cityId from the body reach the API; any other fields of
        // RequestBody are ignored by this call.
        j_2 request = client.api.fetchGroups(
                it.getOffset(),
                it.getSearch(),
                it.getCityId()
        );
        // The whole body, not just the three fields, is handed to GroupsCall.
        return new ba.f_2<>(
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
