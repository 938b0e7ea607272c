package app.people;

import app.profile.AppComponent;
import app.session.ComplaintReasonsRequest;

/** Returns the session provided by the component's API service. */
public final class CurrentUserSource {

    public static ComplaintReasonsRequest resolveUser(AppComponent component) {
        // Each call reads the session again from the session manager; nothing is cached here.
        return component.getApiService().getComplaintReasonsProvider().getRequest();
    }
}
