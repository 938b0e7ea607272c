/*
 * Click listener for a row of NewsAdapter that passes the News it was created with to openNews on
 * the adapter's callback, cast to NewsView.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.news.News;

import ui.contract.NewsView;

public final class NewsClickListener implements View.OnClickListener {
    public final NewsAdapter adapter;
    public final News news;

    public NewsClickListener(NewsAdapter adapter, News news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public final void onClick(View view) {
        ((NewsView) this.adapter.callback).openNews(this.news);
    }
}
