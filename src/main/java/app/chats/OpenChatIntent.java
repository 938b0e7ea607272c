/*
 * Fills the intent that opens a chat: invoked with the Intent being built, it stores the chat
 * under the "chat_detail" extra and returns Unit, so the chat screen must read that same key.
 */
package app.chats;

import android.content.Intent;

import com.quanedor.domain.data.entity.chats.ChatWith;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenChatIntent extends Lambda implements Function1 {
    public final ChatWith chatWith;

    @Override
    public Object invoke(Object value) {
        Intent intent = (Intent) value;
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        intent.putExtra("chat_detail", this.chatWith);
        return Unit.INSTANCE;
    }

    public OpenChatIntent(ChatWith chatWith) {
        super(1);
        this.chatWith = chatWith;
    }
}
