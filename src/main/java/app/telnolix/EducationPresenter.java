/*
 * Presenter contract for the education-level picker, adding a finish-with-selection call.
 */
package app.telnolix;

import app.mvp.base.Presenter;
import kotlin.Unit;

public interface EducationPresenter extends Presenter<EducationView> {
    Unit finishWithSelectedLevel();
}
