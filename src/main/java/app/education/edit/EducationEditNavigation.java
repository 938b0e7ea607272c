package app.education.edit;

import app.mvp.base.Presenter;

/**
 * Lets the edit view ask its presenter to close the screen.
 */
public interface EducationEditNavigation extends Presenter<EducationEditView> {

    kotlin.Unit onCloseRequest();
}
