/*
 * Recycler adapter for the news screen that owns a mutable news list exposed through NewsState.
 * The constructor registers the adapter with the NewsView and starts the first load. Each row from
 * item_news is bound to one News, showing its date, HTML-rendered title and image. Tapping the row
 * sends that News to the view's openNews.
 */
package app.people;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.news.News;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.adapter.BindingAdapter;
import app.binding.ItemNewsBinding;
import app.util.AppUtils;
import app.util.ViewUtils;
import ui.contract.NewsState;
import ui.contract.NewsView;
import androidx.viewbinding.ViewBinding;
import androidx.core.text.HtmlCompat;

/**
 * Контроллер списка новостей
 */
public final class NewsAdapter extends BindingAdapter implements NewsState {
    /**
     * Starts empty. getNews returns this same list object, so items added through it are what
     * getItemCount counts.
     */
    public List<News> news = new ArrayList<News>();

    public NewsAdapter(NewsView view) {
        super(view);
        // The presenter pages into this adapter's list, starting with the first page.
        view.attachNews(this);
        // Registration comes before loadInitial, so the list is attached when the first load is
        // requested.
        view.loadInitial();
    }

    @Override
    public List<News> getNews() {
        return this.news;
    }

    @Override
    public int getItemCount() {
        return this.news.size();
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = layoutInflater(viewGroup).inflate(R.layout.item_news, viewGroup, false);
        // The inflated root must be a ConstraintLayout. It is passed as both the first and the
        // second binding argument.
        final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // id of the view that could not be found, for the error message
        int viewId = R.id.item_news_date_tv;
        TextView dateTextView = (TextView) ViewUtils.findDescendantView(inflate, R.id.item_news_date_tv);
        if (dateTextView != null) {
            viewId = R.id.item_news_iv;
            ImageView imageView = (ImageView) ViewUtils.findDescendantView(inflate, R.id.item_news_iv);
            if (imageView != null) {
                viewId = R.id.item_news_title_tv;
                TextView titleTextView = (TextView) ViewUtils.findDescendantView(inflate, R.id.item_news_title_tv);
                if (titleTextView != null) {
                    return new ItemNewsBinding(constraintLayout, constraintLayout, dateTextView, imageView, titleTextView);
                }
            }
        }
        // viewId names the first missing view. For example, it names item_news_iv when the date
        // view exists but the image view does not.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, int position) {
        // Before the row is filled, each bind reports its position through showNewsProgress.
        ItemNewsBinding binding = (ItemNewsBinding) viewBinding;
        ((NewsView) this.callback).showNewsProgress(position);
        News item = this.news.get(position);
        Calendar publishedAt = item.getPublishedAt();
        // With no publish date the text is set to null; otherwise it reads as day.month.year.
        binding.itemNewsDateTv.setText(publishedAt != null ? AppUtils.formatDate(publishedAt, "dd.MM.yyyy", null, 2) : null);
        // The title goes through HtmlCompat.fromHtml before display rather than being set as plain text.
        binding.itemNewsTitleTv.setText(HtmlCompat.fromHtml(item.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null));
        ImageView itemNewsIv = binding.itemNewsIv;
        // The result of the image load is passed on to applyCardStyle.
        ViewUtils.applyCardStyle(ViewUtils.load(itemNewsIv, item.getImageUrl(), 0));
        ConstraintLayout itemNewsCl = binding.itemNewsCl;
        itemNewsCl.setOnClickListener(new NewsClickListener(this, item));
    }
}
