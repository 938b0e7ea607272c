package app.profile2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object o) {
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(th, "p0");
        // Forwards the throwable to the static ProfilePresenter2.onError, passing the bound
        // presenter as its first argument.
        ProfilePresenter2.onError((ProfilePresenter2) receiver, th);
        return Unit.INSTANCE;
    }

    public ErrorFunction(Object receiver) {
        super(1, receiver, ProfilePresenter2.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }
}
