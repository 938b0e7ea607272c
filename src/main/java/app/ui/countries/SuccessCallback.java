/*
 * Given a save result, it only checks that the result is non-null and ignores its contents. If a
 * view is attached it calls onSaveSuccess on the presenter's view, and otherwise nothing happens.
 */
package app.ui.countries;

import domain.SaveResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuccessCallback extends Lambda implements Function1 {
    public final EducationEditPresenter presenter;

    public SuccessCallback(EducationEditPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((SaveResult) p1, "it");
        EducationAddView view = presenter.getView();
        if (view != null) view.onSaveSuccess();
        return Unit.INSTANCE;
    }
}
