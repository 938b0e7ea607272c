/*
 * Presenter contract for the event type list: reloading and name filtering.
 */
package app.eventtypes;

import kotlin.Unit;

import app.mvp.base.Presenter;

public interface EventTypeListPresenter extends Presenter<EventTypeListView> {

    Unit reload();

    void filterTypes(String text);
}
