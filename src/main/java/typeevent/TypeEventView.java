package typeevent;

import app.eventtypes.EventTypeListView;

/**
 * The event-type picker's view under the names its activity gives the list view's steps: the
 * form is set up when loading starts, and the picker finishes with the chosen type on reload.
 */
public interface TypeEventView extends EventTypeListView {
    void initViews();

    void finishWithResult();

    /**
     * Because initViews runs whenever loading starts, it can run more than once.
     */
    @Override
    default void showLoading() {
        initViews();
    }

    /**
     * Any refresh ends the picker with the chosen type.
     */
    @Override
    default void showRefreshing() {
        finishWithResult();
    }
}
