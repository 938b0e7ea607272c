/*
 * Success callback for an EventListPresenter page request, with the presenter as its receiver. It
 * clears the loading flag, appends the returned events to the presenter's list state and reports
 * the insertion. It then updates the empty state and hides progress. The flag is cleared before
 * anything else, so a later page can be requested even when no list is attached.
 */
package events;

import app.util.ViewUtils;

import com.quanedor.domain.data.entity.main.events.Event;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import ui.contract.EventsState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EventsCallback extends FunctionReferenceImpl implements Function1 {
    public EventsCallback(Object obj) {
        super(1, obj, EventListPresenter.class, "onEventsResult", "onEventsResult(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        EventListPresenter eventListPresenter = (EventListPresenter) this.receiver;
        Objects.requireNonNull(eventListPresenter);
        Intrinsics.checkNotNullParameter(list, "events");
        EventsState eventsState = eventListPresenter.listView;
        eventListPresenter.loading = false;
        // When no list is attached, the returned events are dropped and the view is not touched.
        if (eventsState != null) {
            // previousSize is taken before addAll, so the insertion is reported from where the old
            // list ended. With 25 events already loaded, the first new event sits at position 25.
            int previousSize = eventsState.getMEvents().size();
            eventsState.getMEvents().addAll(list);
            eventsState.notifyItemRangeInserted(previousSize, eventsState.getMEvents().size());
            EventsState listView = eventListPresenter.listView;
            Integer num = null;
            if (listView != null) {
                List<Event> events = listView.getMEvents();
                if (events != null) {
                    num = events.size();
                }
            }
            // The empty state follows the total list size, not the size of this page, so an empty
            // later page does not show it.
            int loadedEvents = ViewUtils.orZero(num);
            EventFilterView view = eventListPresenter.getView();
            if (view != null) {
                view.setEmpty(loadedEvents == 0);
            }
            EventFilterView view2 = eventListPresenter.getView();
            if (view2 != null) {
                view2.setProgress(false);
            }
        }
        return Unit.INSTANCE;
    }
}
