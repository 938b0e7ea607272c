/*
 * One object serves either as the refresh listener or as an activity-result handler, chosen by
 * kind when it is made. A refresh asks the activity's presenter to reload. An accepted result
 * hands the picked type or city to that presenter.
 */
package eventactions;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.events.Type;
import com.quanedor.ui.main.main_pager.main.events.EventsActivity;

import events.EventFilterPresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * The events screen's callbacks, one class for three kinds: 0 the pull to refresh (reloads the
 * list), 1 the event-type picker's result (extra "type"), 2 the city picker's result (extra
 * "country"). A picker closed without RESULT_OK changes nothing.
 */
public final class EventsCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final EventsActivity activity;
    public final int kind;

    public EventsCallback(EventsActivity activity, int kind) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The presenter is fetched and cast on each call rather than kept, so it is always the
     * activity's current one.
     */
    private EventFilterPresenter presenter() {
        return (EventFilterPresenter) activity.getPresenter();
    }

    @Override
    public void onRefresh() {
        presenter().reload();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // This is checked before any extras are read: any result code other than RESULT_OK, or a
        // missing Intent, is ignored.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        // kind 0 is not handled here, so a result delivered to the refresh callback does nothing.
        if (kind == 1) {
            Type type = (Type) data.getSerializableExtra("type");
            if (type != null) {
                presenter().selectEventType(type);
            }
        } else if (kind == 2) {
            // The City is read from the "country" extra; a missing extra, or one under another
            // key, gives null and is skipped.
            City city = (City) data.getSerializableExtra("country");
            if (city != null) {
                presenter().selectCity(city);
            }
        }
    }
}
