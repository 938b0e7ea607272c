package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.PagedSearchByIdCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ProfileMembersCall extends k_2 implements p_2 {
    public static final ProfileMembersCall INSTANCE = new ProfileMembersCall();

    public ProfileMembersCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        RequestBody it = (RequestBody) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        w.e_2.j(it, "body");
        // Argument order is id, offset, search; cityId is not sent.
        j_2 request = client.api.fetchProfileMembers(
                it.getId(),
                it.getOffset(),
                it.getSearch()
        );
        // PagedSearchByIdCall gets the full body used for the request.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new PagedSearchByIdCall(
                                client,
                                it
                        )
                )
        );
    }
}
