package ui.contract;

import com.quanedor.domain.data.entity.main.events.Event;

import java.util.List;

import ui.base.ScreenState;

/**
 * State for the events screen, holding the list of events.
 */
public interface EventsState extends ScreenState {
    List<Event> getEvents();

    /** getEvents under the name the events presenter reads it by. */
    default List<Event> getMEvents() {
        return getEvents();
    }
}
