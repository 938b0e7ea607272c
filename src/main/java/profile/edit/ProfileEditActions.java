package profile.edit;

import com.quanedor.domain.data.entity.enums.Sex;

import app.mvp.base.Presenter;

/**
 * What the personal-info form reports to its presenter: each edited field, the picked birth date
 * and the save request.
 */
public interface ProfileEditActions extends Presenter<ProfileEditView> {

    void setFirstName(String firstName);

    void setMiddleName(String middleName);

    void setLastName(String lastName);

    /**
     * Milliseconds since the epoch, as the date picker gives them.
     */
    void setBirthDate(long birthDate);

    void setPhone(String phone);

    void setHomeCity(String cityName);

    void setEmail(String email);

    void setHomeCountry(String countryName);

    void setAddress(String address);

    void setCity(String cityName);

    void setCountry(String countryName);

    void setSex(Sex sex);

    void setBirthPlace(String birthPlace);

    void save();

    /** The date picker's result (epoch milliseconds) is the birth date. */
    default void onDateSelected(Long date) {
        // The Long is unboxed here: a null date throws NullPointerException before setBirthDate
        // runs.
        setBirthDate(date);
    }
}
