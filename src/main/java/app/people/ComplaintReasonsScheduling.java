package app.people;

import app.profile.AppComponent;
import app.session.ComplaintReasonsRequest;

/** Runs the given request on the component's complaint reasons scheduler. */
public final class ComplaintReasonsScheduling {

    /**
     * Returns whatever runOn gives back; ComplaintReasons.load passes it straight to schedule.
     */
    public static ComplaintReasonsRequest runOnReasonsScheduler(AppComponent component, ComplaintReasonsRequest request) {
        // Reads the scheduler at call time, so a later change of scheduler does not affect a request
        // that is already built.
        return request.runOn(component.getStateFlows().getComplaintReasonsScheduler());
    }
}
