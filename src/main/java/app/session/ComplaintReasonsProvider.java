package app.session;

/**
 * Hands out the request of the complaint reasons for the current user.
 */
public interface ComplaintReasonsProvider {
    /**
     * The returned request subscribes its source only when it is subscribed itself.
     */
    ComplaintReasonsRequest getRequest();
}
