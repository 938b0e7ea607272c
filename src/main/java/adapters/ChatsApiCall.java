/*
 * Fetches one page of chats. Offset, search text and the group-chat flag are read from the request
 * body and sent to getChats, while a MultiCallback around GetChatsCall supplies the Single used if
 * that request errors.
 */
package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import app.network.ApiClient;
import app.network.GetChatsCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class ChatsApiCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.fetchChats, which wraps it in a ChatSource.
     */
    public static final ChatsApiCall INSTANCE = new ChatsApiCall();

    public ChatsApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        RequestBody it = (RequestBody) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // No other field of the body reaches getChats; for example, the body's id and city id are
        // not sent.
        Single request = client.api.getChats(
                it.getOffset(),
                it.getSearch(),
                it.isGroupChat()
        );
        // GetChatsCall gets the full body, including the group-chat flag.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new GetChatsCall(
                                client,
                                it
                        )
                )
        );
    }
}
