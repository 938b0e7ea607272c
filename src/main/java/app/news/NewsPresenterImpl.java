package app.news;

import com.quanedor.domain.data.entity.main.NewsReqBody;
import com.quanedor.domain.data.entity.main.news.News;

import app.mvp.base.BasePresenter;
import app.repository.NewsService;
import app.util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ui.base.ScreenState;
import ui.contract.NewsState;

/**
 * Uses offset paging: each request asks for items starting at the current list size and appends
 * the results.
 */
public final class NewsPresenterImpl extends BasePresenter<NewsView> implements NewsPresenter, ui.contract.NewsView {

    public NewsState newsList;
    public final Lazy lazyNewsService;
    /**
     * Guards against overlapping requests; it is reset by the result and error callbacks, and by
     * startSearch when a new search drops the request in flight.
     */
    public boolean loading;
    /** The search text of the list shown, which its next pages are asked with. */
    public String query = "";

    /** A new search drops the page request in flight, so the newest text is the one loaded. */
    private void startSearch(String query) {
        this.query = query;
        cancelListRequest("news");
        this.loading = false;
    }

    @Override
    public void refresh(String query) {
        startSearch(query);
        NewsState state = this.newsList;
        if (state != null) {
            state.getNews().clear();
            state.reset();
            // The list must be cleared before requesting so the offset is 0 and the first page
            // replaces the old one.
            this.requestNews(query);
        }
    }

    @Override
    public Unit loadInitial() {
        requestNews("");
        return Unit.INSTANCE;
    }

    public final void requestNews(String query) {
        // A call made while a request is in flight is dropped, not queued; a new search first
        // drops the request in flight (startSearch).
        if (this.loading) {
            return;
        }
        NewsView newsView = this.getView();
        if (newsView != null) {
            newsView.setLoading(true);
        }

        this.loading = true;
        NewsService newsService = (NewsService) this.lazyNewsService.getValue();
        NewsState state = this.newsList;
        Integer count = null;
        if (state != null) {
            List<News> news = state.getNews();
            if (news != null) {
                count = news.size();
            }
        }

        // With no adapter attached, count stays null and the offset is taken from it, presumably
        // 0.
        int offset = ViewUtils.orZero(count);
        // Kotlin default-arguments constructor: the mask 4 leaves the third value to its default
        this.subscribeList("news", newsService.fetchNews(new NewsReqBody(offset, query, 0, 4, null)), new OnNewsResult(this), new OnNewsError(this));
    }

    @Override
    public void search(String query) {
        Intrinsics.checkNotNullParameter(query, "s");
        startSearch(query);
        NewsState state = this.newsList;
        if (state != null) {
            List<News> news = state.getNews();
            if (news != null) {
                news.clear();
            }
        }

        // newsList is both the list state and the adapter, so clearing the news and resetting the
        // adapter act on the same object.
        ScreenState adapter = this.newsList;
        if (adapter != null) {
            adapter.reset();
        }

        this.requestNews(query);
    }

    // Loads the next page once the item five positions before the end is reached.
    @Override
    public void showNewsProgress(int position) {
        NewsState state = this.newsList;
        // Fires from size minus 5 on, e.g. position 15 of 20 items, also when a jump skips that
        // row. Paging keeps the list's search text.
        if (state != null && !state.getNews().isEmpty() && position + 5 >= state.getNews().size()) {
            this.requestNews(this.query);
        }
    }

    @Override
    public void attachNews(ScreenState adapter) {
        this.newsList = (NewsState) adapter;
    }

    @Override
    public Unit onCreate() {
        NewsView newsView = this.getView();
        if (newsView != null) {
            newsView.initViews();
        }

        newsView = this.getView();
        if (newsView != null) {
            newsView.setNewsListener(this);
        }

        return Unit.INSTANCE;
    }

    public NewsPresenterImpl() {

        class ServiceProvider extends Lambda implements Function0 {
            ServiceProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return NewsPresenterImpl.this.getProfileStore().getNewsService();
            }
        }

        // The service is resolved on first use, not at construction.
        this.lazyNewsService = LazyKt.lazy(new ServiceProvider());

    }

    @Override
    public void openNews(News item) {
        Intrinsics.checkNotNullParameter(item, "item");
        NewsView newsView = this.getView();
        if (newsView != null) {
            newsView.openNews(item);
        }
    }
}
