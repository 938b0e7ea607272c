package app.events;

import app.mvp.base.Presenter;

import com.quanedor.domain.data.entity.main.events.Event;

/**
 * Presenter contract of the event detail screen.
 */
public interface EventContract extends Presenter<EventView> {
    /** Shows the event, then its fresh registration state from the server. */
    void loadEventStatus(Event event);
}
