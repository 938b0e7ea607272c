/*
 * Runs the events list screen with month, city and type filters. The presenter, created lazily
 * through PresenterFactory, drives the screen through the view callbacks: showProgress wires every
 * button and the swipe refresh, showFilters resets the month, showCity and showEventType record
 * the picked ids, bindPresenter attaches the list adapter, and showEvent opens the detail screen.
 * The city id, type id and month are kept here so they can be sent to the pickers as "selected"
 * and to the presenter when the month changes. Picker results come back through launchers
 * registered during construction, each handled by an EventsCallback.
 */
package com.quanedor.ui.main.main_pager.main.events;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.people.EventAdapter;

import app.ui.base.BaseMvpActivity;

import androidx.viewbinding.ViewBinding;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.domain.data.entity.main.events.Type;
import com.quanedor.ui.pickers.CityActivity;
import com.quanedor.ui.pickers.TypeEventActivity;

import ui.contract.EventsView;

import app.binding.ItemActionBinding;
import app.binding.ListRefreshBinding;

import kotlin.LazyKt;

import eventactions.EventsCallback;

import events.EventFilterPresenter;
import events.EventFilterView;
import events.EventListPresenter;

import java.util.Calendar;

import kotlin.math.MathKt;

import app.mvp.base.Presenter;

import kotlin.reflect.KClass;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

import app.util.AppUtils;
import util.DateUtils;
import kotlin.jvm.JvmClassMappingKt;

public final class EventsActivity extends BaseMvpActivity implements EventFilterView {
    public static final int DEFAULT_CODE;
    /**
     * Empty until showCity supplies a city; sent to the city picker as "selected".
     */
    public String selectedCityId = "";
    /**
     * Empty until showEventType supplies a type; sent to the type picker as "selected".
     */
    public String selectedTypeId = "";
    /**
     * Starts at the construction time. shiftMonth mutates it in place, and showFilters replaces it
     * with a new instance.
     */
    public Calendar selectedDate = Calendar.getInstance();
    /**
     * Registered from a field initializer, which meets the AndroidX rule that
     * registerForActivityResult run before the activity is started. The type and city launchers
     * each pass their own code to EventsCallback.
     */
    public final ActivityResultLauncher<Intent> typePickerLauncher = registerForActivityResult(new StartActivityForResult(),
            new EventsCallback(this, 1));
    public final ActivityResultLauncher<Intent> cityPickerLauncher = registerForActivityResult(new StartActivityForResult(),
            new EventsCallback(this, 2));
    /**
     * The EventListPresenter is created on the first createPresenter call and reused after that.
     */
    public final Lazy presenter = LazyKt.lazy(PresenterFactory.INSTANCE);

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public void showCity(City city) {
        ViewBinding current = this.binding;
        if (current != null) {
            ((ListRefreshBinding) current).eventsCountryBtn.setText(city.getName());
            selectedCityId = city.getID();
        }
    }

    @Override
    public void showEventType(Type type) {
        ViewBinding current = this.binding;
        if (current != null) {
            ((ListRefreshBinding) current).eventsTypeBtn.setText(type.getName());
            // The same guard keeps the type button label and selectedTypeId in step.
            selectedTypeId = type.getID();
        }
    }

    @Override
    public void showFilters() {
        ViewBinding current = this.binding;
        if (current != null) {
            ListRefreshBinding eventsBinding = (ListRefreshBinding) current;
            Calendar now = Calendar.getInstance();
            // Replaces the Calendar with a new one for the current time. The previous instance,
            // which may already have been passed to selectDate, is left unchanged.
            selectedDate = now;
            TextView dateView = eventsBinding.eventsDateTv;
            // "LLLL yyyy" yields the standalone month name and the year. capitalize raises the
            // first letter, because standalone month names are lower case in some locales.
            dateView.setText(AppUtils.capitalize(DateUtils.formatDate(now, "LLLL yyyy", null, 2)));
        }
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        ViewBinding current = this.binding;
        if (current != null) {
            View clearLayout = ((ListRefreshBinding) current).eventsInclude.clearLl;
            // GONE also removes the empty-state block from the layout, so it takes no space when
            // isEmpty is false.
            clearLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public Unit showProgress() {
        // Installs every click and refresh listener and redraws the month label. It returns Unit
        // once that is done, or null when there is no binding and nothing was wired.
        ListRefreshBinding eventsBinding = (ListRefreshBinding) this.binding;
        Unit result = null;
        if (eventsBinding != null) {
            TextView dateView = eventsBinding.eventsDateTv;
            Calendar date = this.selectedDate;
            // Shows the kept selectedDate rather than the current time, so wiring the listeners
            // again keeps the month already chosen.
            dateView.setText(AppUtils.capitalize(DateUtils.formatDate(date, "LLLL yyyy", null, 2)));
            View minusButton = eventsBinding.eventsDateMinusIb;
            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // selectedDate is read at click time, so each press moves from whatever month
                    // the latest showFilters or shiftMonth left behind.
                    EventsActivity.this.shiftMonth(-1, EventsActivity.this.selectedDate);
                }
            });
            View plusButton = eventsBinding.eventsDatePlusIb;
            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EventsActivity.this.shiftMonth(1, EventsActivity.this.selectedDate);
                }
            });
            View backButton = eventsBinding.eventsBackIb;
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EventsActivity.this.onBackPressed();
                }
            });
            View countryButton = eventsBinding.eventsCountryBtn;
            countryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The city picker gets the current city id as "selected" and has_event set to
                    // true. Its result returns through cityPickerLauncher and that launcher's
                    // EventsCallback.
                    ActivityResultLauncher<Intent> launcher = EventsActivity.this.cityPickerLauncher;
                    Intent intent = new Intent(EventsActivity.this, CityActivity.class);
                    intent.putExtra("selected", EventsActivity.this.selectedCityId);
                    intent.putExtra("has_event", true);
                    launcher.launch(intent, null);
                }
            });
            View typeButton = eventsBinding.eventsTypeBtn;
            typeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EventsActivity activity = EventsActivity.this;
                    ActivityResultLauncher<Intent> launcher = activity.typePickerLauncher;
                    // Goes through a Kotlin KClass and back to the Java class, so the intent
                    // targets TypeEventActivity exactly as TypeEventActivity.class would.
                    KClass typeClass = Reflection.getOrCreateKotlinClass(TypeEventActivity.class);
                    String selected = EventsActivity.this.selectedTypeId;
                    Intent intent = new Intent(activity, JvmClassMappingKt.getJavaClass(typeClass)).putExtra("selected",
                            selected);
                    // The type picker's result returns through typePickerLauncher.
                    launcher.launch(intent, null);
                }
            });
            SwipeRefreshLayout swipe = eventsBinding.eventsSwipe;
            // Progress circle offsets scale with screen density: at density 2.0, 2.0*48 =
            // 96 px start and 2.0*70 = 140 px end.
            swipe.setProgressViewOffset(true,
                    MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 48),
                    MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 70));
            swipe.setColorSchemeResources(R.color.chambray);
            // Pull-to-refresh is handled by EventsCallback with code 0, which differs from the
            // codes of both picker launchers.
            swipe.setOnRefreshListener(new EventsCallback(this, 0));
            View clearAllButton = eventsBinding.eventsInclude.clearAllBtn;
            clearAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((EventFilterPresenter) EventsActivity.this.getPresenter()).resetFilters();
                }
            });
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public void setProgress(boolean isInProgress) {
        ListRefreshBinding eventsBinding = (ListRefreshBinding) this.binding;
        SwipeRefreshLayout swipe;
        // With no binding there is no swipe view, and the requested refreshing state is ignored.
        if (eventsBinding == null) {
            swipe = null;
        } else {
            swipe = eventsBinding.eventsSwipe;
        }
        if (swipe != null) {
            swipe.setRefreshing(isInProgress);
        }
    }

    @Override
    public Presenter createPresenter() {
        return (EventListPresenter) presenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The root must be a ConstraintLayout for the
        // cast when the binding is built.
        View view = inflater.inflate(R.layout.activity_events, null, false);
        // Each lookup records its id first, so a missing view can be named in the exception
        int missingId = R.id.events_back_ib;
        ImageButton backButton = (ImageButton) AppUtils.findChildViewById(view, R.id.events_back_ib);
        findViews: {
            if (backButton != null) {
                missingId = R.id.events_country_btn;
                Button countryButton = (Button) AppUtils.findChildViewById(view, R.id.events_country_btn);
                if (countryButton != null) {
                    missingId = R.id.events_date_minus_ib;
                    ImageButton minusButton = (ImageButton) AppUtils.findChildViewById(view, R.id.events_date_minus_ib);
                    if (minusButton != null) {
                        missingId = R.id.events_date_plus_ib;
                        ImageButton plusButton = (ImageButton) AppUtils.findChildViewById(view, R.id.events_date_plus_ib);
                        if (plusButton != null) {
                            missingId = R.id.events_date_tv;
                            TextView dateView = (TextView) AppUtils.findChildViewById(view, R.id.events_date_tv);
                            if (dateView != null) {
                                missingId = R.id.events_include;
                                // The included empty-state layout. Its children are looked up
                                // inside includeView and tracked in includeMissingId, separately
                                // from missingId.
                                View includeView = AppUtils.findChildViewById(view, R.id.events_include);
                                if (includeView != null) {
                                    int includeMissingId = R.id.clear_all_btn;
                                    Button clearAllButton = (Button) AppUtils.findChildViewById(includeView,
                                            R.id.clear_all_btn);
                                    if (clearAllButton != null) {
                                        // The include root is passed twice to ItemActionBinding
                                        // and is later read back as clearLl, so it must be a
                                        // LinearLayout.
                                        LinearLayout clearLayout = (LinearLayout) includeView;
                                        includeMissingId = R.id.imageView;
                                        ImageView emptyImage = (ImageView) AppUtils.findChildViewById(includeView,
                                                R.id.imageView);
                                        if (emptyImage != null) {
                                            includeMissingId = R.id.textView;
                                            TextView emptyText = (TextView) AppUtils.findChildViewById(includeView,
                                                    R.id.textView);
                                            if (emptyText != null) {
                                                ItemActionBinding includeBinding = new ItemActionBinding(clearLayout,
                                                        clearAllButton, clearLayout, emptyImage, emptyText);
                                                // The outer lookups resume only after every view in
                                                // the included block has been found.
                                                missingId = R.id.events_rv;
                                                RecyclerView eventsList = (RecyclerView) AppUtils.findChildViewById(view,
                                                        R.id.events_rv);
                                                if (eventsList != null) {
                                                    missingId = R.id.events_swipe;
                                                    SwipeRefreshLayout swipe = (SwipeRefreshLayout) AppUtils
                                                            .findChildViewById(view, R.id.events_swipe);
                                                    if (swipe != null) {
                                                        missingId = R.id.events_title_tv;
                                                        TextView titleView = (TextView) AppUtils.findChildViewById(view,
                                                                R.id.events_title_tv);
                                                        if (titleView != null) {
                                                            missingId = R.id.events_type_btn;
                                                            Button typeButton = (Button) AppUtils.findChildViewById(view,
                                                                    R.id.events_type_btn);
                                                            if (typeButton != null) {
                                                                return new ListRefreshBinding((ConstraintLayout) view,
                                                                        backButton, countryButton, minusButton,
                                                                        plusButton, dateView, includeBinding,
                                                                        eventsList, swipe, titleView, typeButton);
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when a lookup after the include fails.
                                                // Breaking out of findViews skips the include error
                                                // and throws with missingId instead; for example, a
                                                // missing events_swipe leaves missingId at
                                                // events_swipe.
                                                break findViews;
                                            }
                                        }
                                    }
                                    // Reached only when clear_all_btn, imageView or textView is
                                    // missing inside the include. For example, a missing textView
                                    // leaves includeMissingId at textView, and its name is
                                    // resolved through includeView's resources.
                                    String resourceName = includeView.getResources().getResourceName(includeMissingId);
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Handles failures before the include. For example, a layout without events_date_tv stops
        // with missingId set to that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void shiftMonth(int delta, Calendar date) {
        // Calendar.add carries into the year, so January with a delta of -1 becomes December of
        // the previous year. The caller's Calendar is changed in place.
        date.add(Calendar.MONTH, delta);
        ListRefreshBinding eventsBinding = (ListRefreshBinding) this.binding;
        TextView dateView;
        if (eventsBinding == null) {
            dateView = null;
        } else {
            dateView = eventsBinding.eventsDateTv;
        }
        // Without a binding the label update is skipped, but the date still changes and is still
        // sent to the presenter.
        if (dateView != null) {
            dateView.setText(AppUtils.capitalize(DateUtils.formatDate(date, "LLLL yyyy", null, 2)));
        }
        // Stores the same instance, so the minus and plus listeners pass this Calendar back on the
        // next click.
        this.selectedDate = date;
        ((EventFilterPresenter) getPresenter()).selectDate(date);
    }

    @Override
    public Unit bindPresenter(EventsView events) {
        ListRefreshBinding eventsBinding = (ListRefreshBinding) this.binding;
        Unit result;
        if (eventsBinding == null) {
            result = null;
        } else {
            // A new EventAdapter is created on every call and replaces the previous one. The
            // method returns null instead of Unit when there is no binding.
            eventsBinding.eventsRv.setAdapter(new EventAdapter(events));
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public void showEvent(Event event) {
        // The EventDetailExtra puts the event into the launch intent under "event_detail".
        AppUtils.startActivity(this, Reflection.getOrCreateKotlinClass(EventDetailActivity.class), 0,
                new EventDetailExtra(event), 2);
    }
}
