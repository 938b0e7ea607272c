/*
 * Screen contract the edit presenter drives: it can close the screen, take a presenter, and set up
 * adding an entry.
 */
package app.education.edit;

import app.mvp.base.BaseView;

import ui.contract.EducationView;

public interface EducationEditView extends BaseView {

    void closeScreen();

    void setPresenter(EducationView presenter);

    kotlin.Unit setUpAddEducation();
}
