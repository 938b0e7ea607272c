/*
 * Sends a message to a chat. The input pair carries the chat id and the JSON body, and both go to
 * sendMessage; a MultiCallback around SendMessageCall supplies a replacement Single if the send
 * fails.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.SendMessageCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonObject;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class ChatUpdateCall extends Lambda implements Function2 {
    public static final ChatUpdateCall INSTANCE = new ChatUpdateCall();

    public ChatUpdateCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // ProfileRepository.sendMessage declares the pair's second part as JsonElement, but the
        // cast on the body below accepts only a JsonObject and throws ClassCastException for
        // anything else.
        Pair it = (Pair) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null element survives these casts and is then rejected by the checks, first the id and
        // then the body.
        String chatId = (String) it.getFirst();
        JsonObject body = (JsonObject) it.getSecond();
        Intrinsics.checkNotNullParameter(chatId, "id");
        // Both id and body must be non-null before sendMessage is called.
        Intrinsics.checkNotNullParameter(body, "body");
        Single request = client.api.sendMessage(chatId, body);
        // SendMessageCall gets the same id and body.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new SendMessageCall(
                                client,
                                chatId,
                                body
                        )
                )
        );
    }
}
