package app.peopledetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Failure callback for the remove-friend action. It forwards the error to the presenter's shared
 * handleError, which shows it in the view.
 */
public final class RemoveFriendErrorHandler extends util.functions.BoundReference implements Function1<Throwable, Unit> {
    public RemoveFriendErrorHandler(Object receiver) {
        super(1, receiver, ProfilePresenterImpl.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    public Unit invoke(Throwable error) {
        ProfilePresenterImpl.handleError((ProfilePresenterImpl) this.receiver, error);
        return Unit.INSTANCE;
    }
}
