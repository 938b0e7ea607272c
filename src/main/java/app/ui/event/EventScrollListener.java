package app.ui.event;

import android.graphics.Color;
import android.view.View;

import checks.NullChecks;
import app.binding.ActivityEventDetailBinding;
import res.ResourceColors;

import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.ui.main.main_pager.main.events.EventDetailActivity;

/**
 * Switches the status bar colour while the event detail page scrolls past its header.
 */
public final class EventScrollListener implements View.OnScrollChangeListener {
    public final ActivityEventDetailBinding binding;
    public final EventDetailActivity activity;
    public final Event event;

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        var binding = this.binding;
        var activity = this.activity;
        var event = this.event;
        int defaultFlag = EventDetailActivity.defaultFlag;
        NullChecks.checkParameter(binding, "$this_run");
        NullChecks.checkParameter(activity, "this$0");
        NullChecks.checkParameter(event, "$event");
        // The header height is read on every scroll and the test is strict. With a 600 px header,
        // scrollY 600 keeps the event colour and 601 turns the bar transparent.
        boolean pastHeader = scrollY > binding.header.getHeight();
        if (pastHeader == true) {
            NullChecks.checkParameter(activity, "<this>");
            activity.getWindow().setStatusBarColor(ResourceColors.getColor(activity, android.R.color.transparent));
        } else if (pastHeader == false) {
            var color = event.getType().getColor();
            NullChecks.checkParameter(activity, "<this>");
            NullChecks.checkParameter(color, "color");
            // parseColor throws on a string it cannot read. The status bar then keeps its current
            // colour.
            try {
                activity.getWindow().setStatusBarColor(Color.parseColor(color));
            } catch (Exception ignore) {
            }
        }
    }

    public EventScrollListener(ActivityEventDetailBinding activityEventDetailBinding,
                               EventDetailActivity eventDetailActivity,
                               Event event) {
        this.binding = activityEventDetailBinding;
        this.activity = eventDetailActivity;
        this.event = event;
    }
}
