package app.people;

import app.profile.AppComponent;
import app.session.UserSession;

/** Applies the component's current region to the given session. */
public final class RegionFilterHelper {

    public static UserSession applyCurrentRegion(AppComponent component, UserSession user) {
        // Reads the region at call time, so a later change of region does not affect a session
        // that is already built.
        return user.withRegion(component.getStateFlows().getCurrentRegion());
    }
}
