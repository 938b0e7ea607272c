package app.education.edit;

import app.mvp.base.Presenter;

/**
 * Lets the edit view ask its presenter to close the screen.
 */
public interface EducationEditNavigation extends Presenter<EducationEditView> {

    kotlin.Unit onCloseRequest();

    /** Takes the list's adapter, which holds the entries the presenter loads and removes. */
    void attachAdapter(ui.base.ScreenState adapter);

    /** Loads the entries again. */
    kotlin.Unit refresh();

    /** The add button: the list screen closes and the new-entry form opens in its place. */
    default kotlin.Unit openAddEducation() {
        return onCloseRequest();
    }
}
