/*
 * Drives a paged list of events filtered by city, event type and date. Each filter change follows
 * the same steps: drop the request in flight, store the new value, empty and refresh the attached
 * list, then load from the start. loadEvents sends the current list size with a page size of 25.
 * It hands results to EventsCallback and failures to ErrorCallback, and both clear the loading
 * flag. The list state arrives through attachList, and showProgress with a position near the
 * list's end pulls the next page.
 */
package events;

import app.mvp.base.BasePresenter;
import app.util.AppUtils;
import app.util.ViewUtils;

import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.Country;
import com.quanedor.domain.data.entity.main.EventReqBody;
import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.domain.data.entity.main.events.Type;

import java.util.Calendar;
import java.util.List;

import repository.EventsRepository;

import kotlin.jvm.internal.Lambda;

import ui.base.ScreenState;
import ui.contract.EventsState;
import ui.contract.EventsView;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EventListPresenter extends BasePresenter<EventFilterView> implements EventFilterPresenter, EventsView {
    /**
     * Current city filter. Its ID goes into every page request.
     */
    public City city;
    /**
     * Selected day as yyyy-MM-dd text, starting at today.
     */
    public String date;
    public Type eventType;
    /**
     * List state set by attachList. While it is null, the clear and refresh steps are skipped and
     * loadEvents sends a count of zero.
     */
    public EventsState listView;
    /**
     * True while a page request is pending, and loadEvents returns early while it is set.
     * dropRequest, EventsCallback and ErrorCallback reset it.
     */
    public boolean loading;
    /**
     * Events repository, fetched from the dependencies on first use rather than in the
     * constructor.
     */
    public final Lazy lazyRepository;

    public EventListPresenter() {
        final class RepositoryProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return EventListPresenter.this.getDependencies().getEventsRepository();
            }

            public RepositoryProvider() {
                super(0);
            }
        }
        // The repository lookup waits until the first load, because getValue runs the provider
        // only then.
        this.lazyRepository = LazyKt.lazy(new RepositoryProvider());
        this.city = new City();
        this.eventType = new Type();
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        this.date = AppUtils.formatDateWithDefaults(calendar, "yyyy-MM-dd", null, 2);
    }

    public final void loadEvents() {
        EventFilterView view = getView();
        if (view != null) {
            // Progress is turned on even when a request is already running and the guard below
            // returns.
            view.setProgress(true);
        }
        // Only one page request runs at a time. A second call while loading only keeps the
        // progress visible.
        if (this.loading) {
            return;
        }
        this.loading = true;
        EventsRepository repository = (EventsRepository) this.lazyRepository.getValue();
        EventsState eventsState = this.listView;
        Integer num = null;
        if (eventsState != null) {
            List<Event> events = eventsState.getMEvents();
            if (events != null) {
                num = events.size();
            }
        }
        // The number of already loaded events is sent as the paging offset
        int currentEventCount = ViewUtils.orZero(num);
        String cityId = this.city.getID();
        String typeId = this.eventType.getID();
        String date = this.date;
        // The request is registered under the key "events", the same key dropRequest cancels. With
        // 50 events already in the list, the body carries 50 and asks for 25 more.
        subscribeList("events", repository.getEvents(new EventReqBody(currentEventCount, cityId, typeId, date, 25)), new EventsCallback(this), new ErrorCallback(this));
    }

    /** A new filter drops the page request in flight, so the newest choice is the one loaded. */
    private void dropRequest() {
        cancelListRequest("events");
        // loading is cleared so the loadEvents call that follows a filter change is not turned
        // away by its guard.
        this.loading = false;
    }

    @Override // ui.contract.EventsView
    public Unit requestEvents() {
        loadEvents();
        return Unit.INSTANCE;
    }

    @Override // events.EventFilterPresenter
    public void selectCity(City city) {
        // The pending request is cancelled and the list emptied before loading, so the new request
        // sends a count of zero for the new city.
        dropRequest();
        this.city = city;
        EventsState eventsState = this.listView;
        if (eventsState != null) {
            List<Event> events = eventsState.getMEvents();
            if (events != null) {
                events.clear();
            }
        }
        ScreenState listState = this.listView;
        if (listState != null) {
            listState.refresh();
        }
        loadEvents();
        EventFilterView view = getView();
        if (view != null) {
            view.showCity(city);
        }
    }

    @Override // events.EventFilterPresenter
    public void selectEventType(Type type) {
        dropRequest();
        this.eventType = type;
        EventsState eventsState = this.listView;
        if (eventsState != null) {
            List<Event> events = eventsState.getMEvents();
            if (events != null) {
                events.clear();
            }
        }
        ScreenState listState = this.listView;
        if (listState != null) {
            listState.refresh();
        }
        loadEvents();
        EventFilterView view = getView();
        if (view != null) {
            view.showEventType(type);
        }
    }

    @Override // events.EventFilterPresenter
    public void selectDate(Calendar calendar) {
        // Unlike selectCity and selectEventType, nothing is shown on the view for the new date.
        // Only the list is reloaded.
        dropRequest();
        this.date = AppUtils.formatDateWithDefaults(calendar, "yyyy-MM-dd", null, 2);
        EventsState eventsState = this.listView;
        if (eventsState != null) {
            List<Event> events = eventsState.getMEvents();
            if (events != null) {
                events.clear();
            }
        }
        ScreenState listState = this.listView;
        if (listState != null) {
            listState.refresh();
        }
        loadEvents();
    }

    @Override // events.EventFilterPresenter
    public void reload() {
        dropRequest();
        // With no list attached, nothing is cleared or loaded, so reload only drops the request.
        EventsState eventsState = this.listView;
        if (eventsState != null) {
            eventsState.getMEvents().clear();
            eventsState.refresh();
            loadEvents();
        }
    }

    @Override // events.EventFilterPresenter
    public void resetFilters() {
        dropRequest();
        // The city and event type are replaced with fixed default objects, and the date goes back
        // to today before the view is updated.
        this.city = new City("", "\u0413\u043e\u0440\u043e\u0434", "", new Country());
        this.eventType = new Type("", "", "\u0422\u0438\u043f \u043c\u0435\u0440\u043e\u043f\u0440\u0438\u044f\u0442\u0438\u044f", " ");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        this.date = AppUtils.formatDateWithDefaults(calendar, "yyyy-MM-dd", null, 2);
        EventFilterView view = getView();
        if (view != null) {
            view.showCity(this.city);
        }
        EventFilterView view2 = getView();
        if (view2 != null) {
            view2.showEventType(this.eventType);
        }
        EventFilterView view3 = getView();
        if (view3 != null) {
            view3.showFilters();
        }
        // Like the select methods, a reset clears the loaded events (reload), so the load starts
        // from the first page.
        reload();
    }

    @Override // ui.contract.EventsView
    public void selectEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "item");
        EventFilterView view = getView();
        if (view != null) {
            view.showEvent(event);
        }
    }

    @Override // ui.contract.EventsView
    public void showProgress(int position) {
        EventsState listInteractions = this.listView;
        // Loads the next page once the list is five items from its end
        if (listInteractions != null && !listInteractions.getMEvents().isEmpty() && position + 5 >= listInteractions.getMEvents().size()) {
            // With 25 loaded events, position 20 gives 25 >= 25 and loads, while position 19 gives
            // 24 and does not. An empty list never triggers a load from here.
            loadEvents();
        }
    }

    @Override // ui.contract.EventsView
    public void attachList(ScreenState adapter) {
        // The cast requires the adapter to be an EventsState. Any other ScreenState throws
        // ClassCastException.
        this.listView = (EventsState) adapter;
    }

    @Override // app.mvp.base.BasePresenter
    public Unit onCreate() {
        // The view first shows progress and is then given this presenter as its EventsView.
        EventFilterView view = getView();
        if (view != null) {
            view.showProgress();
        }
        EventFilterView view2 = getView();
        if (view2 != null) {
            view2.bindPresenter(this);
        }
        return Unit.INSTANCE;
    }
}
