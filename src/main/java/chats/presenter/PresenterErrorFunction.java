/*
 * Kotlin function reference that forwards a Throwable to ChatPresenter.onError.
 * ChatPresenter.onTextSubmitted uses it for send failures. It behaves the same as
 * ErrorHandlerFunction, and invoke returns Unit whatever onError returns.
 */
package chats.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class PresenterErrorFunction extends AdaptedFunctionReference implements Function1 {
    public PresenterErrorFunction(Object chatPresenter) {
        super(1, chatPresenter, ChatPresenter.class, "onError", "onError(Ljava/lang/Throwable;)Lkotlin/Unit;", 8);
    }

    @Override
    public Object invoke(Object p1) {
        ((ChatPresenter) this.receiver).onError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
