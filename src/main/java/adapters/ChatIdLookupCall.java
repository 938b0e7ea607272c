/*
 * Requests the chat for an opponent id through getChatByOpponent. If that request fails,
 * SingleResumeNext gives the error to a MultiCallback wrapping ChatByOpponentCall, and the Single
 * it returns is used instead.
 */
package adapters;

import app.network.ApiClient;
import app.network.ChatByOpponentCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class ChatIdLookupCall extends Lambda implements Function2 {
    /**
     * ProfileRepository.createChat passes this instance to an InputSourceImpl.
     */
    public static final ChatIdLookupCall INSTANCE = new ChatIdLookupCall();

    public ChatIdLookupCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // This checks the same reference again under the name id, so a null input is already
        // reported by the check above, under the name it.
        Intrinsics.checkNotNullParameter(it, "id");
        // The same id is used for getChatByOpponent and for ChatByOpponentCall.
        Single request = client.api.getChatByOpponent(it);
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new ChatByOpponentCall(
                                client,
                                it
                        )
                )
        );
    }
}
