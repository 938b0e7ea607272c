package app.peopledetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.mvp.base.Presenter;

import java.util.Map;

/**
 * Presenter for the privacy screen. It keeps pending setting changes until saveSettings hands them
 * to the view.
 */
public interface PrivacyPresenter extends Presenter<PrivacyView> {

    /**
     * Update settings with provided parameters
     */
    void updateSettings(Map<String, Boolean> value);

    /**
     * Pass current settings to the view and invoke the callback
     */
    void saveSettings(Function0<Unit> onSaved);
}
