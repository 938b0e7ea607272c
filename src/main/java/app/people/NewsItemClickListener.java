/*
 * Click listener for a news row of MainFeedAdapter that hands its News to the adapter's shared
 * clickListener function, the same function that event rows use.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.news.News;
import kotlin.jvm.functions.Function1;

public final class NewsItemClickListener implements View.OnClickListener {
    public final MainFeedAdapter adapter;
    public final News news;

    public NewsItemClickListener(MainFeedAdapter adapter, News news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public final void onClick(View view) {
        // The function is read at click time, and nothing happens while no function is set.
        Function1 function1 = this.adapter.clickListener;
        if (function1 != null) {
            function1.invoke(this.news);
        }
    }
}
