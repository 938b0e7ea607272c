/*
 * Fetches a page of news. Offset, search text and limit are read from the request body once, and
 * the same three values go both to getNews and to NewsCall, whose MultiCallback supplies a
 * replacement Single on error.
 */
package adapters;

import com.quanedor.domain.data.entity.main.NewsReqBody;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.NewsCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class NewsFetchCall extends Lambda implements Function2 {
    public static final NewsFetchCall INSTANCE = new NewsFetchCall();

    public NewsFetchCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        NewsReqBody it = (NewsReqBody) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Offset and limit are copied into int locals, so getNews and NewsCall get the same
        // numbers even if the body is changed afterwards. Being primitives, they need no null
        // check; only search does.
        int offset = it.getOffset();
        String search = it.getSearch();
        int limit = it.getLimit();
        Intrinsics.checkNotNullParameter(search, "search");
        Single request = client.api.getNews(
                offset,
                search,
                limit
        );
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new NewsCall(
                                client,
                                offset,
                                search,
                                limit
                        )
                )
        );
    }
}
