package app.people;

import java.util.List;

import app.mvp.base.SchedulingKt;
import app.profile.AppComponent;
import app.settings.Preferences;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The complaint buttons' flow for the rows added here: the cached reasons, or a load of them
 * (GET /complaint/reasons on the complaint reasons scheduler) handed to the row's callback.
 */
final class ComplaintReasons {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private ComplaintReasons() {
    }

    private static AppComponent component() {
        AppComponent component = AppComponent.Holder.instance;
        // The component must be initialised before a click.
        if (component == null) {
            // Always throws; the throw null below only ends the path for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return component;
    }

    /** The cached ids and texts, or null when either list is empty and both must be loaded. */
    static Pair<List<String>, List<String>> cached() {
        Preferences preferences = component().getSettings();
        List<String> reasons = preferences.getComplaintReasons();
        List<String> types = preferences.getComplaintTypes();
        // Both lists are returned together as the pair's first and second, in this order.
        return reasons.isEmpty() || types.isEmpty() ? null : new Pair<>(reasons, types);
    }

    /** Loads the reasons and passes them to onLoaded, which stores them and shows the popup. */
    static void load(Consumer<Object> onLoaded) {
        // Fails here, before any request is built, if the component is not set.
        AppComponent component = component();
        // Built inside out: request, then its scheduler, then schedule wraps it; nothing is sent
        // until subscribe.
        SchedulingKt.schedule(component, ComplaintReasonsScheduling.runOnReasonsScheduler(component, ComplaintReasonsSource.complaintReasonsRequest(component)))
                .subscribe(onLoaded, TransportContextMapper.contextMapper);
    }
}
