/*
 * Lazy initializer returning the component's chat repository; it reads Holder.instance only when
 * invoked, so that must be set first.
 */
package app.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.profile.AppComponent;
import app.profile.ChatRepository;

public final class ChatRepositoryGetter extends Lambda implements Function0 {
    public static final ChatRepositoryGetter INSTANCE = new ChatRepositoryGetter();

    public ChatRepositoryGetter() {
        super(0);
    }

    @Override
    public ChatRepository invoke() {
        return AppComponent.Holder.instance.getChatRepository();
    }
}
