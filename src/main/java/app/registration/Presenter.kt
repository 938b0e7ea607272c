package app.registration

import com.quanedor.domain.data.entity.enums.Sex

/**
 * What the registration form asks of its presenter: one setter per field, the document links and
 * the submit.
 */
interface Presenter : app.mvp.base.Presenter<RegistrationView> {
    fun setFirstName(txt: String)
    fun setLastName(txt: String)
    fun setPatronymic(txt: String)
    fun setGender(sex: Sex)
    fun setBirthDate(txt: String)
    /**
     * The push token is passed at submit rather than through a setter.
     */
    fun submitRegistration(userDeviceToken: String): Unit?
    fun setEmail(txt: String)
    fun setPhone(txt: String)
    fun setPassword(txt: String)
    fun setRepeatPassword(txt: String)
    fun onRulesClick()
    fun onPolicyClick()
    fun setCityName(txt: String)
    /**
     * The country fields take text; the id comes from the country list that OnDataLoaded stores.
     */
    fun setCityCountry(txt: String)
    fun setHomeCityName(txt: String)
    fun setHomeCityCountry(txt: String)
}
