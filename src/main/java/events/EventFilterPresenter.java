/*
 * Lists the actions the event filter screen asks of its presenter: choosing an event type, city or
 * date, resetting the filters, and reloading the list.
 */
package events;

import app.mvp.base.Presenter;

import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.events.Type;

import java.util.Calendar;

public interface EventFilterPresenter extends Presenter<EventFilterView> {
    void selectEventType(Type type);

    void selectCity(City city);

    void reload();

    void resetFilters();

    void selectDate(Calendar calendar);
}
