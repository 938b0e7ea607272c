/*
 * Lists the operations the event presenter drives on its screen: binding the list to the
 * presenter, toggling progress and empty states, and showing the chosen city, event type, event or
 * filter panel.
 */
package events;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.domain.data.entity.main.events.Type;

import kotlin.Unit;

import ui.contract.EventsView;

public interface EventFilterView extends BaseView {
    Unit bindPresenter(EventsView eventsView);

    void setEmpty(boolean z);

    void setProgress(boolean z);

    void showCity(City city);

    void showEvent(Event event);

    void showEventType(Type type);

    void showFilters();

    Unit showProgress();
}
