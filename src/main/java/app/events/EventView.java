package app.events;

import app.mvp.base.BaseView;

import com.quanedor.domain.data.entity.main.events.Event;

import kotlin.Unit;

/**
 * View of the event detail screen: the event itself and whether one can still apply.
 */
public interface EventView extends BaseView {
    /**
     * The presenter calls this twice per load: first with the passed event, then with the fetched
     * one.
     */
    Unit showEvent(Event event);

    /** Registration is open: the apply button is shown. */
    void showOpen();

    /** Registration is open until the given date. */
    void showStatusMessage(String date);

    /** Registration is closed. */
    void showClosed();
}
