package app.people;

import app.profile.AppComponent;
import app.session.ComplaintReasonsRequest;

/** Applies the component's current region to the given session. */
public final class RegionFilterHelper {

    public static ComplaintReasonsRequest applyCurrentRegion(AppComponent component, ComplaintReasonsRequest user) {
        // Reads the region at call time, so a later change of region does not affect a session
        // that is already built.
        return user.runOn(component.getStateFlows().getComplaintReasonsScheduler());
    }
}
