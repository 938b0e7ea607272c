/*
 * Success callback of a news page request, bound to the NewsPresenterImpl it was created with. It
 * appends the page after the items already shown, tells the adapter of the inserted range, then
 * clears loading and stops the spinner.
 */
package app.news;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ui.contract.NewsState;

public final class OnNewsResult extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p1) {
        List news = (List) p1;
        Intrinsics.checkNotNullParameter(news, "p0");
        NewsPresenterImpl presenter = (NewsPresenterImpl) this.receiver;
        NewsState state = presenter.newsList;
        if (state != null) {
            // The old size marks where the page starts; e.g. 20 items plus a page of 10 notifies
            // with 20 and the new total 30.
            int size = state.getNews().size();
            state.getNews().addAll(news);
            state.notifyRangeInserted(size, state.getNews().size());
            presenter.loading = false;
            NewsView newsView = presenter.getView();
            if (newsView != null) {
                newsView.setLoading(false);
            }
        }

        return Unit.INSTANCE;
    }

    public OnNewsResult(Object receiver) {
        super(1, receiver, NewsPresenterImpl.class, "onNewsResult", "onNewsResult(Ljava/util/List;)V", 0);
    }
}
