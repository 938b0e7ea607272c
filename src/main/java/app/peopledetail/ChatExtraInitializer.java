/*
 * Intent-filling callback that PeopleDetailFragment.navigateToChat passes along when it starts
 * ChatActivity; it holds one ChatWith and attaches it to the Intent it receives.
 */
package app.peopledetail;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.quanedor.domain.data.entity.chats.ChatWith;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ChatExtraInitializer extends Lambda implements Function1 {
    public final ChatWith chatWith;

    public ChatExtraInitializer(ChatWith chatWith) {
        super(1);
        this.chatWith = chatWith;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        intent.putExtra("chat_detail", this.chatWith);
        // Returns Unit because Function1 must return a value; the Intent itself is changed in
        // place.
        return Unit.INSTANCE;
    }
}
