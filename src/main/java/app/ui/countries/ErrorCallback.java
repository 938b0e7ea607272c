/*
 * Turns a Throwable into a message through the presenter's extractErrorMessage and shows it on the
 * attached view. With no view the error is dropped, and Unit is returned either way.
 */
package app.ui.countries;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallback extends Lambda implements Function1 {
    public final EducationEditPresenter presenter;

    public ErrorCallback(EducationEditPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
    @Override
    public final Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        EducationAddView view = presenter.getView();
        if (view != null) view.showMessage(presenter.extractErrorMessage(it));
        return Unit.INSTANCE;
    }
}
