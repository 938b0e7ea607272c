/*
 * Recycler adapter for the main screen that shows a fixed list of either events or news, chosen
 * once by viewType at construction. Creation and binding both switch on viewType: they inflate
 * item_main_event or item_main_news and cast each item to Event or News. Row clicks of either kind
 * go through one shared clickListener function, which setOnItemClickListener stores and the two
 * item click listeners read at click time.
 */
package app.people;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.Places;
import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.domain.data.entity.main.news.News;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.adapter.BindingAdapter;
import app.binding.ItemMainEventBinding;
import app.binding.ItemMainNewsBinding;
import app.util.AppUtils;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;
import androidx.core.text.HtmlCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Контроллер списков мероприятий и новостей для главного экрана
 */
public final class MainFeedAdapter extends BindingAdapter {

    /**
     * Null until setOnItemClickListener is called, and the item click listeners skip the call
     * while it is null. The field is typed for Event, but news rows pass a News to it too.
     */
    public Function1<? super Event, Unit> clickListener;
    // 0 — items are events, any other value — items are news
    public final int viewType;
    /**
     * The list is stored as given, without copying, so the caller and this adapter share its
     * elements. The elements must match viewType, or the casts in onBindViewHolder throw
     * ClassCastException.
     */
    public final List<?> items;

    public MainFeedAdapter(List items, int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so the count is the same for either viewType.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0: {
                View view = this.layoutInflater(viewGroup).inflate(R.layout.item_main_event, viewGroup, false);
                // id of the view that could not be found, for the error message
                int missingId = R.id.item_event_cl;
                ConstraintLayout itemEventCl = (ConstraintLayout) ViewUtils.findDescendantView(view, R.id.item_event_cl);
                if (itemEventCl != null) {
                    missingId = R.id.item_event_country_tv;
                    TextView textView = (TextView) ViewUtils.findDescendantView(view, R.id.item_event_country_tv);
                    if (textView != null) {
                        // For events, the inflated root must be a CardView. It fills both the
                        // first and the fourth binding argument.
                        CardView cardView = (CardView) view;
                        missingId = R.id.item_event_date_tv;
                        TextView textView2 = (TextView) ViewUtils.findDescendantView(view, R.id.item_event_date_tv);
                        if (textView2 != null) {
                            missingId = R.id.item_event_name_tv;
                            TextView textView3 = (TextView) ViewUtils.findDescendantView(view, R.id.item_event_name_tv);
                            if (textView3 != null) {
                                missingId = R.id.item_event_type_tv;
                                TextView textView4 = (TextView) ViewUtils.findDescendantView(view, R.id.item_event_type_tv);
                                if (textView4 != null) {
                                    return new ItemMainEventBinding(cardView, itemEventCl, textView, cardView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
                // missingId names the first absent view. For example, it names item_event_date_tv
                // when the layout and country views are found but the date view is not.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                View view = this.layoutInflater(viewGroup).inflate(R.layout.item_main_news, viewGroup, false);
                // News rows need a ConstraintLayout root, which fills both the first and the
                // second binding argument.
                ConstraintLayout layout = (ConstraintLayout) view;
                // id of the view that could not be found, for the error message
                int missingId = R.id.item_news_date_tv;
                TextView dateTextView = (TextView) ViewUtils.findDescendantView(view, R.id.item_news_date_tv);
                if (dateTextView != null) {
                    missingId = R.id.item_news_detail_tv;
                    TextView detailTextView = (TextView) ViewUtils.findDescendantView(view, R.id.item_news_detail_tv);
                    if (detailTextView != null) {
                        missingId = R.id.item_news_iv;
                        ImageView imageView = (ImageView) ViewUtils.findDescendantView(view, R.id.item_news_iv);
                        if (imageView != null) {
                            return new ItemMainNewsBinding(layout, layout, dateTextView, detailTextView, imageView);
                        }
                    }
                }
                // Same scheme: with the date and detail views present but no image view, the
                // message names item_news_iv.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, int position) {
        switch (this.viewType) {
            case 0: {
                ItemMainEventBinding binding = (ItemMainEventBinding) viewBinding;
                Event event = (Event) this.items.get(position);
                // Color.parseColor throws IllegalArgumentException for a type colour string it
                // cannot parse.
                binding.itemEventCl.setBackgroundColor(Color.parseColor(event.getType().getColor()));
                binding.itemEventNameTv.setText(event.getName());
                TextView dateTextView = binding.itemEventDateTv;
                // The arguments are start day and month, end day and month, and end year, each
                // null when its date is absent.
                Object[] objArr = new Object[3];
                Calendar beginsAt = event.getBeginsAt();
                objArr[0] = beginsAt == null ? null : AppUtils.formatDate(beginsAt, "dd MMMM", null, 2);
                Calendar endsAt = event.getEndsAt();
                objArr[1] = endsAt == null ? null : AppUtils.formatDate(endsAt, "dd MMMM", null, 2);
                Calendar endsAtForYear = event.getEndsAt();
                objArr[2] = endsAtForYear != null ? Integer.valueOf(AppUtils.getYear(endsAtForYear)) : null;
                ViewUtils.setFormattedText(dateTextView, R.string.item_event_date, objArr);

                Iterator<Places> data = event.getPlaces().iterator();
                // Each place adds a space, a line break, a fixed prefix and its city name, so one
                // place gives a leading break followed by one city line.
                String cities = "";
                while (data.hasNext()) {
                    Places places = data.next();
                    cities = cities + " \n\u0433. " + places.getCity().getName();
                }

                binding.itemEventCountryTv.setText(cities);
                binding.itemEventTypeTv.setText(event.getType().getName());
                CardView itemEventCv = binding.itemEventCv;
                // The click goes to the shared clickListener, not to a view callback as in
                // EventAdapter.
                itemEventCv.setOnClickListener(new EventItemClickListener(this, event));
                return;
            }
            default: {
                ItemMainNewsBinding binding = (ItemMainNewsBinding) viewBinding;
                News news = (News) this.items.get(position);
                Calendar publishedAt = news.getPublishedAt();
                // A missing publish date leaves the date text null; otherwise the date is shown as
                // day.month.year.
                binding.itemNewsDateTv.setText(publishedAt == null ? null : AppUtils.formatDate(publishedAt, "dd.MM.yyyy", null, 2));
                // The title is parsed as HTML in legacy mode, so its markup becomes styled text.
                binding.itemNewsDetailTv.setText(HtmlCompat.fromHtml(news.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null));
                ImageView itemNewsIv = binding.itemNewsIv;
                ViewUtils.load(itemNewsIv, news.getImageUrl(), 0);
                ConstraintLayout itemNewsCl = binding.itemNewsCl;
                // A click on the whole news row forwards the News to the shared clickListener.
                itemNewsCl.setOnClickListener(new NewsItemClickListener(this, news));
                return;
            }
        }
    }

    public final void setOnItemClickListener(Function1 value) {
        // Both branches store the same function, so one listener serves whichever item kind the
        // adapter holds.
        switch (this.viewType) {
            case 0:
                this.clickListener = value;
                return;
            default:
                this.clickListener = value;
                return;
        }
    }

}
