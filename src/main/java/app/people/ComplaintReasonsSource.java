package app.people;

import app.profile.AppComponent;
import app.session.ComplaintReasonsRequest;

/** Returns the complaint reasons request provided by the component's API service. */
public final class ComplaintReasonsSource {

    /**
     * The component's API service must already be set; the result goes straight to
     * runOnReasonsScheduler.
     */
    public static ComplaintReasonsRequest complaintReasonsRequest(AppComponent component) {
        // Each call builds the request again from the reasons provider; nothing is cached here.
        return component.getApiService().getComplaintReasonsProvider().getRequest();
    }
}
