package app.events;

import app.mvp.base.BasePresenter;

import com.quanedor.domain.data.entity.main.events.Event;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event detail: shows the passed event at once, then reloads it by id (GET /events/{id}) for its
 * current registration state; open registration shows the apply button and its closing date.
 */
public final class EventPresenter extends BasePresenter<EventView> implements EventContract {

    /** Nothing to load yet: the screen asks for its event's status once it has read the event. */
    @Override
    public Unit onCreate() {
        return Unit.INSTANCE;
    }

    @Override
    public void loadEventStatus(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        EventView view = getView();
        if (view != null) {
            view.showEvent(event);
        }
        // The passed event is shown first. On success the fetched copy replaces it. On failure the
        // passed event stays on screen and an error message is added.
        subscribeSimple(getProfileStore().fetchEvent().execute(event.getID()), fresh -> {
            showStatus(fresh);
            return Unit.INSTANCE;
        }, error -> {
            EventView current = getView();
            if (current != null) {
                current.showMessage(extractErrorMessage(error));
            }
            return Unit.INSTANCE;
        });
    }

    private void showStatus(Event event) {
        EventView view = getView();
        if (view == null) {
            return;
        }
        view.showEvent(event);
        // A null registration flag counts as closed, so showClosed runs.
        if (Boolean.TRUE.equals(event.isRegistrationActive())) {
            view.showOpen();
            if (event.getEndsAt() != null) {
                // The date is day, month and four-digit year with dots. An open event with no end
                // date shows no message.
                view.showStatusMessage(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(event.getEndsAt().getTime()));
            }
        } else {
            view.showClosed();
        }
    }
}
