package ui.contract;

import com.quanedor.domain.data.entity.main.news.News;

import ui.base.Screen;

/**
 * View for news: progress by resource id and opening items.
 */
public interface NewsView extends Screen<NewsState> {
    void showNewsProgress(int resId);

    void openNews(News news);
}
