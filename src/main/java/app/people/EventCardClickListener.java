/*
 * Click listener for a card in EventAdapter that passes the Event it was created with to openEvent
 * on the adapter's callback, cast to EventsView.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.events.Event;

import ui.contract.EventsView;

public final class EventCardClickListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final Event event;

    public EventCardClickListener(EventAdapter adapter, Event event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        ((EventsView) this.adapter.callback).openEvent(this.event);
    }
}
