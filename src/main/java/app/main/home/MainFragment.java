/*
 * Builds the home screen: a swipeable news list and a swipeable events list, each with its own
 * page indicator, plus two buttons that open the full news and event lists. createBinding inflates
 * fragment_main, looks up eight required child views, and wraps them in a FragmentMainBinding. If
 * any view is missing it fails, naming that view. The presenter is built lazily and handed to the
 * base class through createPresenter. showNews and showEvents are the MainView entry points that
 * fill the two lists. Each of them, and setupClickListeners, reads the inherited binding field and
 * does nothing when it is null. Tapping an item starts a detail activity and passes that item as
 * an intent extra.
 */
package app.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseMvpFragment;
import binding.FragmentMainBinding;
import app.mvp.base.Presenter;
import app.people.MainFeedAdapter;

import com.quanedor.R;
import com.quanedor.custom_view.Toolbar;
import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.domain.data.entity.main.news.News;
import com.quanedor.ui.main.main_pager.main.events.EventDetailActivity;
import com.quanedor.ui.main.main_pager.main.events.EventsActivity;
import com.quanedor.ui.main.main_pager.main.news.NewsActivity;
import com.quanedor.ui.main.main_pager.main.news.NewsDetailActivity;
import com.chahinem.pageindicator.PageIndicator;

import main.MainPresenter;
import main.MainView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import java.util.List;

public final class MainFragment extends BaseMvpFragment implements MainView {
    /**
     * Kotlin's lazy runs the initializer once, on the first getValue, and returns that same
     * MainPresenter on every later call. The default lazy mode is synchronized, so two threads
     * asking at once still get one instance.
     */
    public final kotlin.Lazy presenterHolder = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return new MainPresenter();
        }
    });

    /**
     * Pauses the presenter and, like onCreate, sets the host toolbar text to 12. The activity or the
     * toolbar may be absent, so each lookup is null-checked and the step is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onPause();
        Activity activity = getActivity();
        Toolbar toolbar = null;
        if (activity != null) {
            toolbar = (Toolbar)activity.findViewById(R.id.toolbar);
        }

        if (toolbar != null) {
            toolbar.setTextSize(12.0f);
        }

    }

    /**
     * Returns null and wires nothing when the binding is null. Otherwise both buttons get
     * listeners and Unit.INSTANCE is returned.
     */
    @Override
    public Unit setupClickListeners() {
        // binding is the field inherited from the base fragment. It is cast to this screen's
        // binding type, and it is null whenever no view is currently bound.
        FragmentMainBinding fragmentMainBinding = (FragmentMainBinding)binding;
        Unit result;
        if (fragmentMainBinding == null) {
            result = null;
        } else {
            View itemAllNewsBtn = fragmentMainBinding.itemAllNewsBtn;
            // Throws NullPointerException if the binding holds no button, so a missing view fails
            // here and not inside the click wiring.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemAllNewsBtn, "itemAllNewsBtn");
            itemAllNewsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Starts NewsActivity from this fragment. The activity class is passed as a
                    // Kotlin class, so the Java class is converted through Reflection first.
                    app.util.FragmentUtils.startActivity(MainFragment.this, Reflection.getOrCreateKotlinClass(NewsActivity.class), 0, 2);
                }
            });
            View itemAllEventsBtn = fragmentMainBinding.itemAllEventsBtn;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemAllEventsBtn, "itemAllEventsBtn");
            itemAllEventsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    app.util.FragmentUtils.startActivity(MainFragment.this, Reflection.getOrCreateKotlinClass(EventsActivity.class), 0, 2);
                }
            });
            result = Unit.INSTANCE;
        }

        return result;
    }

    /**
     * inflate must be non-null or the check below throws. container may be null only when
     * attachToRoot is false, because addView is called on it when attachToRoot is true.
     */
    @Override
    public androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflate, ViewGroup container, boolean attachToRoot) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflate, "inflate");
        // Inflating with attachToRoot set to false returns the layout root itself and not the
        // container. The root is then added by hand only when the caller asked for it.
        View root = inflate.inflate(R.layout.fragment_main, container, false);
        if (attachToRoot) {
            container.addView(root);
        }

        // id always holds the id currently being looked up. On the first missing view, the
        // exception names that id. For example, if item_all_news_btn is absent, the lookups stop
        // there and that name is reported.
        int id = R.id.item_all_events_btn;
        Button itemAllEventsBtn = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.item_all_events_btn);
        if (itemAllEventsBtn != null) {
            id = R.id.item_all_news_btn;
            Button itemAllNewsBtn = (Button)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.item_all_news_btn);
            if (itemAllNewsBtn != null) {
                id = R.id.item_event_latest_hint;
                TextView itemEventLatestHint = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.item_event_latest_hint);
                if (itemEventLatestHint != null) {
                    id = R.id.item_event_latest_vp;
                    RecyclerView itemEventLatestVp = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.item_event_latest_vp);
                    if (itemEventLatestVp != null) {
                        id = R.id.item_event_news_hint;
                        TextView itemEventNewsHint = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.item_event_news_hint);
                        if (itemEventNewsHint != null) {
                            id = R.id.item_events_pi;
                            PageIndicator itemEventsPi = (PageIndicator)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.item_events_pi);
                            if (itemEventsPi != null) {
                                id = R.id.item_news_pi;
                                PageIndicator itemNewsPi = (PageIndicator)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.item_news_pi);
                                if (itemNewsPi != null) {
                                    id = R.id.item_news_vp;
                                    RecyclerView itemNewsVp = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.item_news_vp);
                                    if (itemNewsVp != null) {
                                        // The layout's root view is cast to NestedScrollView, so
                                        // fragment_main must have a NestedScrollView at its top or
                                        // this cast throws ClassCastException.
                                        return new FragmentMainBinding((NestedScrollView)root, itemAllEventsBtn, itemAllNewsBtn, itemEventLatestHint, itemEventLatestVp, itemEventNewsHint, itemEventsPi, itemNewsPi, itemNewsVp);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the "package:type/entry" form, e.g.
        // "com.quanedor:id/item_news_pi".
        String missingId = root.getResources().getResourceName(id);
        // Reached only when one of the nested lookups returned null. Because id was updated before
        // each lookup, it names the first view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public Presenter createPresenter() {
        // Returns the lazily built instance, so repeated calls all give the same presenter.
        return (MainPresenter)this.presenterHolder.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so base setup is done before the toolbar is touched.
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        Toolbar toolbar = null;
        if (activity != null) {
            toolbar = (Toolbar)activity.findViewById(R.id.toolbar);
        }

        if (toolbar != null) {
            toolbar.setTextSize(12.0f);
        }

    }

    @Override
    public Unit showNews(List<News> news) {
        // A null list throws at once, before the binding is checked. A non-null but empty list
        // still installs an adapter and attaches the indicator.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(news, "news");
        FragmentMainBinding fragmentMainBinding = (FragmentMainBinding)this.binding;
        Unit result;
        if (fragmentMainBinding == null) {
            result = null;
        } else {
            RecyclerView itemNewsVp = fragmentMainBinding.itemNewsVp;
            // The second argument is 1 here and 0 in showEvents. It is the only thing the adapter
            // is told that differs between the two lists apart from the items.
            MainFeedAdapter adapter = new MainFeedAdapter(news, 1);
            // The adapter calls this with the tapped item, which is cast to News. A list item of
            // any other type would throw ClassCastException here.
            adapter.setOnItemClickListener(new Function1() {
                @Override
                public Object invoke(Object o) {
                    News it = (News) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    // The inner function runs against the Intent before the activity starts. It
                    // stores the tapped News under "news_detail", and the detail screen has to
                    // read the extra with that same key.
                    app.util.FragmentUtils.startActivityWithExtras(MainFragment.this, Reflection.getOrCreateKotlinClass(NewsDetailActivity.class), 0, new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            Intent intent = (Intent) o;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                            intent.putExtra("news_detail", it);
                            return Unit.INSTANCE;
                        }
                    }, 2);
                    return Unit.INSTANCE;
                }
            });
            result = Unit.INSTANCE;
            // A new adapter is created and set on every call, so calling showNews again replaces
            // the whole list instead of adding to it.
            itemNewsVp.setAdapter(adapter);
            PageIndicator itemNewsPi = fragmentMainBinding.itemNewsPi;
            // Reads the same RecyclerView as itemNewsVp above. The indicator is attached only
            // after setAdapter, so the view it tracks already has its adapter.
            RecyclerView pagerView = fragmentMainBinding.itemNewsVp;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pagerView, "itemNewsVp");
            itemNewsPi.attachTo(pagerView);
        }

        return result;
    }

    @Override
    public Unit showEvents(List<Event> events) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(events, "events");
        // Mirrors showNews for events. It uses itemEventLatestVp and itemEventsPi, passes 0 to the
        // adapter, and opens EventDetailActivity.
        FragmentMainBinding fragmentMainBinding = (FragmentMainBinding)binding;
        Unit result;
        if (fragmentMainBinding == null) {
            result = null;
        } else {
            RecyclerView itemEventLatestVp = fragmentMainBinding.itemEventLatestVp;
            // A null events list has already thrown above. An empty list still gets an adapter and
            // an indicator.
            MainFeedAdapter adapter = new MainFeedAdapter(events, 0);
            adapter.setOnItemClickListener(new Function1() {
                    @Override
                    public Object invoke(Object o) {
                    Event it = (Event) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                    app.util.FragmentUtils.startActivityWithExtras(MainFragment.this, Reflection.getOrCreateKotlinClass(EventDetailActivity.class), 0, new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            Intent intent = (Intent) o;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                            // The tapped Event is stored under "event_detail", and
                            // EventDetailActivity has to read it with that same key.
                            intent.putExtra("event_detail", it);
                            return Unit.INSTANCE;
                        }
                    }, 2);
                    return Unit.INSTANCE;
                    }
                });

            result = Unit.INSTANCE;
            itemEventLatestVp.setAdapter(adapter);
            PageIndicator itemEventsPi = fragmentMainBinding.itemEventsPi;
            RecyclerView pagerView = fragmentMainBinding.itemEventLatestVp;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pagerView, "itemEventLatestVp");
            // Attached after setAdapter, as in showNews, so the indicator is bound to a view that
            // already has its adapter.
            itemEventsPi.attachTo(pagerView);
        }

        return result;
    }
}
