package ui.contract;

import com.quanedor.domain.data.entity.main.events.Event;

import ui.base.Screen;

/**
 * View for events: progress by resource id and event selection.
 */
public interface EventsView extends Screen<EventsState> {
    void showProgress(int resId);

    void selectEvent(Event event);
}
