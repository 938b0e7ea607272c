/*
 * Recycler adapter for the events screen that owns a mutable event list exposed through
 * EventsState. The constructor registers the list with the EventsView and immediately asks it for
 * events. Each row is inflated from item_event and bound to one Event, showing its type colour,
 * name, date range and cities. A card click hands that Event back to the view's openEvent.
 */
package app.people;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.Places;
import com.quanedor.domain.data.entity.main.events.Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.adapter.BindingAdapter;
import app.binding.ItemEventBinding;
import app.util.AppUtils;
import app.util.ViewUtils;
import ui.contract.EventsState;
import ui.contract.EventsView;
import androidx.viewbinding.ViewBinding;

/**
 * Контроллер списка мероприятий
 */
public final class EventAdapter extends BindingAdapter implements EventsState {
    /**
     * Empty until it is filled through getEvents, which returns this same list object.
     */
    public List<Event> events = new ArrayList<Event>();

    public EventAdapter(EventsView eventsView) {
        super(eventsView);
        // The presenter pages into this adapter's list, starting with the first page.
        eventsView.attachList(this);
        // Attaching comes first, so the list is already registered when the first request is made.
        eventsView.requestEvents();
    }

    @Override
    public List<Event> getEvents() {
        return this.events;
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = layoutInflater(viewGroup).inflate(R.layout.item_event, viewGroup, false);
        // id of the view that could not be found, for the error message
        int viewId = R.id.item_event_cl;
        ConstraintLayout itemEventCl = (ConstraintLayout) ViewUtils.findDescendantView(inflate, R.id.item_event_cl);
        if (itemEventCl != null) {
            viewId = R.id.item_event_country_tv;
            TextView countryTextView = (TextView) ViewUtils.findDescendantView(inflate, R.id.item_event_country_tv);
            if (countryTextView != null) {
                // The inflated root itself must be a CardView. It is passed to the binding twice,
                // as the first and the fourth argument.
                CardView cardView = (CardView) inflate;
                viewId = R.id.item_event_date_tv;
                TextView dateTextView = (TextView) ViewUtils.findDescendantView(inflate, R.id.item_event_date_tv);
                if (dateTextView != null) {
                    viewId = R.id.item_event_name_tv;
                    TextView nameTextView = (TextView) ViewUtils.findDescendantView(inflate, R.id.item_event_name_tv);
                    if (nameTextView != null) {
                        viewId = R.id.item_event_type_tv;
                        TextView typeTextView = (TextView) ViewUtils.findDescendantView(inflate, R.id.item_event_type_tv);
                        if (typeTextView != null) {
                            return new ItemEventBinding(cardView, itemEventCl, countryTextView, cardView, dateTextView, nameTextView, typeTextView);
                        }
                    }
                }
            }
        }

        // viewId tracks the lookup in progress, so the exception names the first required view
        // that is absent.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, int position) {
        // Before the row is filled, each bind reports its position to the view through
        // showProgress.
        ItemEventBinding binding = (ItemEventBinding) viewBinding;
        ((EventsView) callback).showProgress(position);
        Event event = this.events.get(position);
        // The type's colour string goes through Color.parseColor, which throws
        // IllegalArgumentException if the string is not a recognised colour.
        binding.itemEventCl.setBackgroundColor(Color.parseColor(event.getType().getColor()));
        binding.itemEventNameTv.setText(event.getName());
        TextView textView = binding.itemEventDateTv;
        // The three format arguments are start day and month, end day and month, and end year.
        // Each becomes null when its date is missing, so an event with no end date yields the
        // start date followed by two nulls.
        Object[] objArr = new Object[3];
        Calendar beginsAt = event.getBeginsAt();
        objArr[0] = beginsAt != null ? AppUtils.formatDate(beginsAt, "dd MMMM", null, 2) : null;
        Calendar endsAt = event.getEndsAt();
        objArr[1] = endsAt != null ? AppUtils.formatDate(endsAt, "dd MMMM", null, 2) : null;
        Calendar endsAtForYear = event.getEndsAt();
        objArr[2] = endsAtForYear != null ? Integer.valueOf(AppUtils.getYear(endsAtForYear)) : null;
        ViewUtils.setFormattedText(textView, R.string.item_event_date, objArr);

        Iterator<Places> data = event.getPlaces().iterator();
        // Each place appends a space, a line break, a fixed prefix and the city name. The text
        // therefore begins with a break, two places give two lines, and no places leave it empty.
        String cities = "";
        while (data.hasNext()) {
            Places places = data.next();
            cities = cities + " \n\u0433. " + places.getCity().getName();
        }

        binding.itemEventCountryTv.setText(cities);
        binding.itemEventTypeTv.setText(event.getType().getName());
        CardView itemEventCv = binding.itemEventCv;
        // The listener keeps the Event object, not the position, for the later openEvent call.
        itemEventCv.setOnClickListener(new EventCardClickListener(this, event));
    }
}
