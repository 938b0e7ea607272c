package ui.contract;

import com.quanedor.domain.data.entity.main.news.News;

import ui.base.Screen;
import ui.base.ScreenState;

import kotlin.Unit;

/**
 * View for news: progress by resource id and opening items.
 */
public interface NewsView extends Screen<NewsState> {
    void showNewsProgress(int resId);

    void openNews(News news);

    /** Takes the list adapter that holds the news (NewsAdapter attaches itself). */
    void attachNews(ScreenState adapter);

    /** Loads the first page into the attached list. */
    Unit loadInitial();
}
