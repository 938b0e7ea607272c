/*
 * Click listener for an event row of MainFeedAdapter that hands its Event to the adapter's
 * clickListener function.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.events.Event;
import kotlin.jvm.functions.Function1;

public final class EventItemClickListener implements View.OnClickListener {
    public final MainFeedAdapter adapter;
    public final Event event;

    public EventItemClickListener(MainFeedAdapter adapter, Event event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        // The function is read at click time, so a function set after binding is still used. When
        // none is set, the click does nothing.
        Function1 function1 = this.adapter.clickListener;
        if (function1 != null) {
            function1.invoke(this.event);
        }
    }
}
