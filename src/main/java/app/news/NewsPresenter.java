/*
 * Presenter contract of the news list: refresh and search both restart the list with a query.
 */
package app.news;

import app.mvp.base.Presenter;

public interface NewsPresenter extends Presenter<NewsView> {

    void refresh(String query);

    void search(String query);
}
