/*
 * Scroll listener for the event detail screen that changes the window status bar color as the
 * content scrolls. The bar is transparent once the scroll passes the header's height, and
 * otherwise shows the color of the event's type. It keeps the binding, activity and event given at
 * construction and reads the header height on every scroll, so it follows the header's current
 * layout.
 */
package app.ui.event;

import android.graphics.Color;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.binding.ActivityEventDetailBinding;
import androidx.core.content.ContextCompat;

import com.quanedor.domain.data.entity.main.events.Event;
import com.quanedor.ui.main.main_pager.main.events.EventDetailActivity;

public final class EventScrollListener implements View.OnScrollChangeListener {
    public final ActivityEventDetailBinding binding;
    public final EventDetailActivity activity;
    public final Event event;

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // These checks throw if a constructor argument was null.
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(event, "$event");
        // The comparison is strictly greater: with a header 300 px tall, scrollY 300 still shows
        // the type color and 301 turns the bar transparent.
        boolean pastHeader = scrollY > binding.header.getHeight();
        if (pastHeader == true) {
            Intrinsics.checkNotNullParameter(activity, "<this>");
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, android.R.color.transparent));
        } else if (pastHeader == false) {
            var color = event.getType().getColor();
            Intrinsics.checkNotNullParameter(activity, "<this>");
            Intrinsics.checkNotNullParameter(color, "color");
            // A color string that Color.parseColor rejects is ignored, which leaves the status bar
            // as it was.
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
