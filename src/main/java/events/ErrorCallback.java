/*
 * Runs when loading events fails, with the EventListPresenter as its receiver. It clears the
 * presenter's loading flag so later loads are no longer turned away. It then hides the progress
 * indicator and shows a message that the presenter derives from the Throwable. Each view step is
 * skipped when no view is attached.
 */
package events;

import app.mvp.base.BaseView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ErrorCallback extends FunctionReferenceImpl implements Function1 {
    public ErrorCallback(Object obj) {
        super(1, obj, EventListPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "p0");
        EventListPresenter eventListPresenter = (EventListPresenter) this.receiver;
        eventListPresenter.loading = false;
        EventFilterView view = eventListPresenter.getView();
        if (view != null) {
            view.setProgress(false);
        }
        BaseView view2 = eventListPresenter.getView();
        if (view2 != null) {
            view2.showMessage(eventListPresenter.extractErrorMessage(th));
        }
        return Unit.INSTANCE;
    }
}
