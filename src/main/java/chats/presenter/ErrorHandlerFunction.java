/*
 * Kotlin function reference that forwards a Throwable to ChatPresenter.onError.
 * ChatPresenter.onStart uses it as the error handler when loading messages. invoke returns Unit
 * even when onError returns null.
 */
package chats.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class ErrorHandlerFunction extends AdaptedFunctionReference implements Function1 {
    public ErrorHandlerFunction(Object chatPresenter) {
        super(1, chatPresenter, ChatPresenter.class, "onError", "onError(Ljava/lang/Throwable;)Lkotlin/Unit;", 8);
    }

    @Override
    public Object invoke(Object p1) {
        ((ChatPresenter) this.receiver).onError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
