/*
 * A Kotlin function reference bound to an EducationEditPresenter that names its onError method.
 * invoke does not call onError: it reads the receiver's view and shows the extracted error message
 * there, and does nothing when no view is attached.
 */
package app.ui.countries;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorFunction extends FunctionReference implements Function1 {
    public ErrorFunction(Object receiver) {
        // The arity of 1, the bound receiver, the owner class, the name and the JVM signature
        // describe the referenced method, and Kotlin compares bound references by these values.
        super(1, receiver, EducationEditPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }
    @Override
    public final Object invoke(Object p1) {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "p0");
        EducationEditPresenter presenter = (EducationEditPresenter) this.receiver;
        EducationAddView view = presenter.getView();
        if (view != null) view.showMessage(presenter.extractErrorMessage(error));
        return Unit.INSTANCE;
    }
}
