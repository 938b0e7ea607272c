/*
 * View contract the news presenter drives: build the views, toggle the spinner, open an item, take
 * the list listener.
 */
package app.news;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.main.news.News;

import kotlin.Unit;


public interface NewsView extends BaseView {

    Unit initViews();

    void setLoading(boolean loading);

    void openNews(News news);

    Unit setNewsListener(ui.contract.NewsView listener);
}
