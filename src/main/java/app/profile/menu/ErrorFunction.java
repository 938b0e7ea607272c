package app.profile.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object o) {
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(th, "p0");
        // Forwards the throwable to the static ProfileMenuPresenter.onError, passing the bound
        // presenter as its first argument.
        ProfileMenuPresenter.onError((ProfileMenuPresenter) receiver, th);
        return Unit.INSTANCE;
    }

    public ErrorFunction(Object receiver) {
        super(1, receiver, ProfileMenuPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }
}
