package ui.contract;

import com.quanedor.domain.data.entity.main.events.Event;

import ui.base.Screen;
import ui.base.ScreenState;

import kotlin.Unit;

/**
 * View for events: progress by resource id and event selection.
 */
public interface EventsView extends Screen<EventsState> {
    void showProgress(int resId);

    void selectEvent(Event event);

    /** selectEvent under the name the event cards call it by. */
    default void openEvent(Event event) {
        selectEvent(event);
    }

    /** Takes the list adapter that holds the events (EventAdapter attaches itself). */
    void attachList(ScreenState adapter);

    /** Loads the next page into the attached list. */
    Unit requestEvents();
}
