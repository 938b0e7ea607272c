package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.events.Event;

public final class EventItemClickListener implements View.OnClickListener {
    public final MainFeedAdapter adapter;
    public final Event event;

    public EventItemClickListener(MainFeedAdapter adapter, Event event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        // Reads the adapter's current listener when clicked and does nothing if none is set.
        ra.l_2 function1 = this.adapter.clickListener;
        if (function1 != null) {
            function1.c(this.event);
        }
    }
}
