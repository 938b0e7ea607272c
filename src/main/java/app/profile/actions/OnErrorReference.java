/*
 * Wraps a ProfileActionPresenter's onError handler as a one-argument Kotlin function. invoke casts
 * its argument to Throwable, rejects null, hands it with the bound presenter to reportError, and
 * returns Unit.
 */
package app.profile.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnErrorReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object error) {
        Throwable p1 = (Throwable) error;
        Intrinsics.checkNotNullParameter(p1, "p0");
        ProfileActionPresenter.reportError((ProfileActionPresenter) this.receiver, p1);
        return Unit.INSTANCE;
    }

    public OnErrorReference(Object receiver) {
        // Arity 1, bound to the given presenter receiver.
        super(1, receiver, ProfileActionPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }
}
