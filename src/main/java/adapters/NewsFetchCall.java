package adapters;

import com.quanedor.domain.data.entity.main.NewsReqBody;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.NewsCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class NewsFetchCall extends k_2 implements p_2 {
    public static final NewsFetchCall INSTANCE = new NewsFetchCall();

    public NewsFetchCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        NewsReqBody it = (NewsReqBody) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // Offset, search and limit are read once and passed identically to the request and to
        // NewsCall.
        int component1 = it.getOffset();
        String component2 = it.getSearch();
        int component3 = it.getLimit();
        // Search must be non-null; offset and limit are ints and cannot be null.
        w.e_2.j(component2, "search");
        j_2 request = client.api.fetchNews(
                component1,
                component2,
                component3
        );
        // NewsCall gets the unpacked values rather than the body object.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new NewsCall(
                                client,
                                component1,
                                component2,
                                component3
                        )
                )
        );
    }
}
