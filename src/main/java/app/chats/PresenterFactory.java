/*
 * Lazy initializer for ChatsFragment's presenter: each invoke builds a new ChatsPresenter, and
 * Lazy calls it once per fragment.
 */
package app.chats;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda implements Function0 {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public Object invoke() {
        return new ChatsPresenter();
    }

    public PresenterFactory() {
        super(0);
    }
}
