/*
 * Error callback of a news page request, bound to the NewsPresenterImpl it was created with. It
 * clears the presenter's loading flag, so the next scroll or search may request again. It then
 * stops the view's spinner and shows the message that extractErrorMessage derives from the error.
 */
package app.news;

import app.mvp.base.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnNewsError extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p1) {
        Throwable error = (Throwable) p1;
        Intrinsics.checkNotNullParameter(error, "p0");
        NewsPresenterImpl presenter = (NewsPresenterImpl) this.receiver;
        presenter.loading = false;
        NewsView newsView = presenter.getView();
        if (newsView != null) {
            newsView.setLoading(false);
        }
        BaseView baseView = presenter.getView();
        if (baseView != null) {
            baseView.showMessage(presenter.extractErrorMessage(error));
        }

        return Unit.INSTANCE;
    }

    public OnNewsError(Object receiver) {
        super(1, receiver, NewsPresenterImpl.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }
}
