/*
 * Drives the registration form: each setter swaps `profile` for a copy with one field changed, so
 * `profile` always holds the whole form. When the view is ready it sets the title, shows the
 * profile and starts loading countries. Typing a city name searches cities and takes the id from
 * the matching list already held. `submitRegistration` checks the fields in a fixed order, shows
 * the first failure, and otherwise saves the device token and sends the copied profile to the
 * register use case.
 */
package app.registration

import app.mvp.base.BasePresenter
import media.MediaForm
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import app.mvp.base.subscribeSimple
import com.quanedor.domain.data.entity.enums.AppErrors
import com.quanedor.domain.data.entity.enums.Sex
import com.quanedor.domain.data.entity.enums.Title
import com.quanedor.domain.data.entity.main.City
import com.quanedor.domain.data.entity.main.Country
import com.quanedor.domain.data.entity.main.profile.ProfileModel

class RegistrationPresenter(
    var profile: ProfileModel
) : BasePresenter<RegistrationView>(), Presenter, MediaForm {


    /**
     * Each use case is fetched from profileStore only on first use.
     */
    private val registerUseCase by lazy { profileStore.provideRegisterUseCase() }
    private val loadCountriesUseCase by lazy { profileStore.provideCountriesUseCase() }
    private val loadCitiesUseCase by lazy { profileStore.provideCitiesUseCase() }
    private val loadDataUseCase by lazy { profileStore.provideDataUseCase() }

    var countries: List<Country> = emptyList()

    /**
     * Filled by loadCities: `cities` for the place of living, `homeCities` for the place of birth.
     * findCityId reads whichever one matches its flag.
     */
    var cities: List<City> = mutableListOf()
    var homeCities: List<City> = mutableListOf()

    override fun setFirstName(txt: String) {
        // The copy leaves every other field of the profile as it was.
        profile = profile.copy(firstName = txt)
    }

    override fun setLastName(txt: String) {
        profile = profile.copy(lastName = txt)
    }

    override fun setPatronymic(txt: String) {
        profile = profile.copy(patronymic = txt)
    }

    override fun setGender(sex: Sex) {
        profile = profile.copy(gender = sex)
    }

    override fun setBirthDate(txt: String) {
        profile = profile.copy(birthDate = txt)
    }

    override fun submitRegistration(userDeviceToken: String): Unit? {
        // Checks run top to bottom and only the first hit is reported. For example, email "abc"
        // passes EMAIL but stops at INCORRECT_EMAIL, and later faults wait for another submit. A
        // null country is never `== true`, so it passes both country checks.
        val error = when {
            profile.city.country?.name?.isEmpty() == true -> AppErrors.LIVE_COUNTRY
            profile.city.name.isEmpty() -> AppErrors.LIVE_CITY
            profile.homeCity.country?.name?.isEmpty() == true -> AppErrors.BIRTH_COUNTRY
            profile.homeCity.name.isEmpty() -> AppErrors.BIRTH_CITY
            profile.email.isEmpty() -> AppErrors.EMAIL
            !profile.email.contains("@") -> AppErrors.INCORRECT_EMAIL
            profile.phone.isEmpty() -> AppErrors.PHONE
            profile.pass.isEmpty() || profile.repeatPass.isEmpty() -> AppErrors.PASSWORD
            profile.gender == Sex.UNKNOWN -> AppErrors.GENDER
            profile.pass != profile.repeatPass -> AppErrors.INCORRECT_PASSWORD
            else -> null
        }

        if (error != null) {
            return view?.showError(error)
        }

        // The token goes onto a copy that is used for this request only, while `profile` itself is
        // left without it.
        val profileModel = profile.copy(deviceToken = userDeviceToken)

        preferences.setDeviceToken(userDeviceToken)

        // onError turns this flag off again if the request fails.
        view?.setLoading(true)

        subscribeSimple(
            observable = registerUseCase.execute(profileModel),
            onNext = OnRegistered(this),
            onError = OnRegisterError(this)
        )

        return Unit
    }

    override fun setEmail(txt: String) {
        profile = profile.copy(email = txt)
    }

    override fun setPhone(txt: String) {
        profile = profile.copy(phone = txt)
    }

    override fun setPassword(txt: String) {
        profile = profile.copy(pass = txt)
    }

    override fun setRepeatPassword(txt: String) {
        profile = profile.copy(repeatPass = txt)
    }

    override fun onRulesClick() {
        view?.openUrl("https://app.example/docs/rules.pdf")
    }

    override fun onPolicyClick() {
        view?.openUrl("https://app.example/docs/plicy.pdf")
    }

    override fun setCityName(txt: String) {
        // The id is looked up in the `cities` list held when this line runs. If no name matches,
        // case ignored, the id is "".
        loadCities(txt, false)
        profile = profile.copy(
            city = profile.city.copy(
                id = findCityId(txt, false),
                name = txt
            )
        )
    }

    override fun setCityCountry(txt: String) {
        // If the city has no country, `?.copy` yields null, so the typed name and id are not
        // stored.
        profile = profile.copy(
            city = profile.city.copy(
                country = profile.city.country?.copy(
                    id = findPlaceId(
                        txt,
                        isCity = false,
                        homeCountry = false
                    ),
                    name = txt
                )
            )
        )
    }

    override fun setHomeCityName(txt: String) {
        loadCities(txt, true)
        profile = profile.copy(
            homeCity = profile.homeCity.copy(
                id = findCityId(txt, true),
                name = txt
            )
        )
    }

    override fun setHomeCityCountry(txt: String) {
        profile = profile.copy(
            homeCity = profile.homeCity.copy(
                country = profile.homeCity.country?.copy(
                    id = findPlaceId(
                        txt,
                        isCity = false,
                        homeCountry = true
                    ),
                    name = txt
                )
            )
        )
    }

    override fun onPause(): Unit? {
        // Clearing errors here drops any messages left by an earlier submit.
        navigator.setTitle(Title.REGISTRATION)
        view?.clearErrors()
        return Unit
    }

    override fun onViewReady(): Unit? {
        navigator.setTitle(Title.REGISTRATION)
        view?.showProfile(profile)
        view?.hideProgress()

        // Runs on every onViewReady and onCreate call, so each call starts a new countries
        // request.
        subscribeSimple(
            observable = loadCountriesUseCase.execute(),
            onNext = OnDataLoaded(this),
            onError = OnDataError(this)
        )
        return Unit
    }

    private fun loadCities(txt: String, isHome: Boolean) {
        // The result replaces the home or living list, chosen by isHome, and its names go to the
        // view for suggestions.
        subscribeSimple(
            observable = loadCitiesUseCase.execute(Pair(txt, true)),
            onNext = {
                val newCities = it.toList()
                if (isHome) {
                    homeCities = newCities
                } else {
                    cities = newCities
                }
                view?.showCities(it.map { it.name }, isHome)
            },
            onError = ::onError
        )
    }

    /**
     * The first name equal to `name`, case ignored, wins. With no list loaded or no match the
     * result is "".
     */
    private fun findCityId(name: String, isHome: Boolean): String =
        (if (isHome) homeCities else cities).find { it.name.equals(name, true) }?.id ?: ""

    // Looks the id up among cities when isCity is set, otherwise among countries
    private fun findPlaceId(txt: String, isCity: Boolean, homeCountry: Boolean): String =
        (if (isCity) (if (homeCountry) homeCities else cities) else countries).find {
            it.name.equals(
                txt,
                true
            )
        }?.id ?: ""

    private fun onError(e: Throwable) {
        // Resets loading only when a request had set it, then shows the error text for every
        // failure.
        if (view?.isLoading() == true) {
            view?.setLoading(false)
        }

        view?.showMessage(extractErrorMessage(e))
    }

    /** The form fills itself and loads the countries as soon as it is shown. */
    override fun onCreate(): Unit? = onViewReady()

    /** The gender radios' name for setGender. */
    fun setSex(sex: Sex) = setGender(sex)

    /** The date picker's day (UTC milliseconds) as the form's birth date text. */
    override fun onDateSelected(date: Long?) {
        if (date == null) return
        // Locale.US keeps the digits and month names in a fixed script whatever the device
        // language is.
        val format = SimpleDateFormat(BIRTH_DATE_FORMAT, Locale.US)
        // The picker's value is midnight UTC, so formatting in UTC keeps the picked day. In a zone
        // behind UTC it would show the day before.
        format.timeZone = TimeZone.getTimeZone("UTC")
        setBirthDate(format.format(date))
    }

    /** The picked avatar's file path, sent as the photo of the new account. */
    override fun onMediaResult(path: String) {
        // Only the path is stored; the file is sent later with the rest of the profile.
        profile = profile.copy(photo = path)
    }
}
