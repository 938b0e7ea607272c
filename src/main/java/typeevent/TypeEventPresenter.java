package typeevent;

import app.eventtypes.EventTypeListPresenter;

import kotlin.Unit;

/**
 * The event-type picker's presenter under the names its activity calls: search filters the
 * loaded types, apply ends the choice.
 */
public interface TypeEventPresenter extends EventTypeListPresenter {
    /**
     * Only filters the types already loaded; it adds no step of its own.
     */
    default void search(String text) {
        filterTypes(text);
    }

    /**
     * Returns whatever reload returns; apply adds no step.
     */
    default Unit apply() {
        return reload();
    }
}
