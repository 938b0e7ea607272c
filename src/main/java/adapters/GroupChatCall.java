package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import network.ApiClient;
import app.network.FetchGroupChatCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class GroupChatCall extends k_2 implements p_2 {
    public static final GroupChatCall INSTANCE = new GroupChatCall();

    public GroupChatCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        RequestBody it = (RequestBody) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        w.e_2.j(it, "body");
        // The third argument is the group-chat flag, not cityId as in the other list calls.
        j_2 request = client.api.fetchChats(
                it.getOffset(),
                it.getSearch(),
                it.isGroupChat()
        );
        // FetchGroupChatCall gets the full body, including the group-chat flag.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new FetchGroupChatCall(
                                client,
                                it
                        )
                )
        );
    }
}
