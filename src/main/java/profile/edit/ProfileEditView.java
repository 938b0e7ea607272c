package profile.edit;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import java.util.List;

import app.mvp.base.BaseView;

/**
 * The personal-info form: a loader, the fields filled from a profile, the birth date text and the
 * city suggestions for the home city or the city of residence.
 */
public interface ProfileEditView extends BaseView {

    void show(boolean loading);

    void createUI();

    void bind(ProfileModel profile);

    void setBirthDateText(String text);

    /**
     * With isHome the home city field gets the list, otherwise the city of residence.
     */
    void setPlaces(List<String> places, boolean isHome);

    /**
     * Boxed: null when no binding exists, rather than false.
     */
    Boolean isLoading();
}
