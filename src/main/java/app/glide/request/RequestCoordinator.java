/*
 * Contract a parent uses to gate a child request's image setting and notices, receive its success
 * or failure, and reach the top of the coordinator chain.
 */
package app.glide.request;

public interface RequestCoordinator {
    boolean canSetImage(Request request);

    boolean canNotifyStatusChanged(Request request);

    boolean canNotifyCompletion(Request request);

    void onRequestSuccess(Request request);

    void onRequestFailed(Request request);

    boolean isAnyResourceSet();

    RequestCoordinator getRoot();
}
