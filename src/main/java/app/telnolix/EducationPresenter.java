package app.telnolix;

import app.mvp.base.Presenter;
import app.types.Unit;

public interface EducationPresenter extends Presenter<EducationView> {
    /**
     * Returns null when no view is attached, otherwise Unit.
     */
    Unit clearLevels();
}
