package app.registration

import app.mvp.base.BaseView
import com.quanedor.domain.data.entity.main.profile.ProfileModel

/**
 * The registration form as its presenter drives it.
 */
interface RegistrationView : BaseView {
    /**
     * OnRegistered and OnRegisterError both set this to false when a request ends.
     */
    fun setLoading(isLoading: Boolean)
    fun isLoading(): Boolean
    fun openUrl(url: String)
    fun clearErrors()
    fun showProfile(profile: ProfileModel)
    fun hideProgress()
    /** Offers the loaded city names for the living (isHome false) or the birth city field. */
    fun showCities(cities: List<String>, isHome: Boolean)
    /** Leaves the form for the main screen once the account exists and the session is stored. */
    fun openMainScreen()
}
