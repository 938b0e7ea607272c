/*
 * Failure callback for the chat-id load started in ProfilePresenterImpl.onCreate; it passes the
 * error to the presenter's static handleError, which shows the message only while a view is
 * attached.
 */
package app.peopledetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChatIdErrorHandler extends util.functions.BoundReference implements Function1<Throwable, Unit> {
    public ChatIdErrorHandler(Object receiver) {
        super(1, receiver, ProfilePresenterImpl.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    public Unit invoke(Throwable error) {
        ProfilePresenterImpl.handleError((ProfilePresenterImpl) this.receiver, error);
        return Unit.INSTANCE;
    }
}
