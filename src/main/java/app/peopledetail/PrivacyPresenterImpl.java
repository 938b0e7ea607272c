/*
 * Keeps a profile and named privacy flags: onCreate shows the profile, updateSettings merges flags
 * in, and saveSettings hands the merged map to the view, then runs the callback.
 */
package app.peopledetail;

import app.mvp.base.BasePresenter;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PrivacyPresenterImpl extends BasePresenter<PrivacyView> implements PrivacyPresenter {
    public final ProfileData profile;
    public final Map<String, Boolean> settings;

    @Override
    public Unit onCreate() {
        PrivacyView view = getView();
        if (view != null) {
            view.showProfile(this.profile);
        }
        return Unit.INSTANCE;
    }

    public PrivacyPresenterImpl(ProfileData profile) {
        this.profile = profile;
        this.settings = new LinkedHashMap<>();
    }

    @Override
    public void saveSettings(Function0<Unit> onSaved) {
        PrivacyView view = getView();
        if (view != null) {
            view.showSettings(this.settings);
        }
        // Called even when no view is attached.
        onSaved.invoke();
    }

    @Override
    public void updateSettings(Map<String, Boolean> value) {
        // Merges: settings {a=true} plus value {a=false, b=true} gives {a=false, b=true}; keys
        // missing from value keep their flag.
        for (Map.Entry<String, Boolean> entry : value.entrySet()) {
            this.settings.put(entry.getKey(), entry.getValue());
        }
    }
}
