package events;

import app.mvp.base.BaseView;

import ra.l_2;

import sa.j_2;

/**
 * Error handler bound to an EventListPresenter. It clears loading so the next request can start,
 * then shows the message.
 */
public final class ErrorCallback extends j_2 implements l_2 {
    public ErrorCallback(Object obj) {
        super(1, obj, EventListPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    @Override // ra.l_2
    public Object c(Object obj) {
        Throwable th = (Throwable) obj;
        w.e_2.j(th, "p0");
        EventListPresenter eventListPresenter = (EventListPresenter) this.b;
        eventListPresenter.loading = false;
        EventFilterView view = (EventFilterView) eventListPresenter.getView();
        if (view != null) {
            view.setProgress(false);
        }
        BaseView view2 = (EventFilterView) eventListPresenter.getView();
        if (view2 != null) {
            view2.showMessage(eventListPresenter.extractErrorMessage(th));
        }
        return ia.j_2.a;
    }
}
