/*
 * Keeps an editable copy of the user's profile, updates it field by field as the view's setters
 * are called, and sends it off for saving. onCreate loads the country list first and only then
 * fetches the profile, which it binds to the view. City setters start a search that refills the
 * matching city list and the view's suggestions, then look up an ID for the typed name in that
 * list as it stands at that moment. Country setters match against the loaded countries, and every
 * failure goes through onError.
 */
package profile.edit

import app.mvp.base.BasePresenter
import app.mvp.base.subscribeSimple
import app.mvp.base.back
import app.util.formatDate
import app.util.toCalendar
import app.util.unboxBoolean
import com.quanedor.domain.data.entity.enums.Sex
import com.quanedor.domain.data.entity.enums.Title
import com.quanedor.domain.data.entity.main.City
import com.quanedor.domain.data.entity.main.Country
import com.quanedor.domain.data.entity.main.profile.ProfileModel

class ProfileEditPresenter(
    model: ProfileModel
) : BasePresenter<ProfileEditView>(), ProfileEditActions {
    /**
     * Citizenship, passport number and photo start empty, and onCreate clears them again, along
     * with agreed, when the fetched profile replaces this copy.
     */
    private var profile: ProfileModel = model.copy(
        citizenship = "",
        passportNumber = "",
        photo = ""
    )
    /**
     * These lists are only filled by the loads below; until then every name lookup finds nothing
     * and yields an empty ID.
     */
    private var countries: List<Country> = emptyList()
    private var cities: List<City> = ArrayList()
    private var homeCities: List<City> = ArrayList()

    private val countriesInteractor by lazy { component.countriesInteractor() }
    private val profileInteractor by lazy { component.profileInteractor() }
    private val citySearchUseCase by lazy { component.citySearchUseCase() }
    private val saveProfileInteractor by lazy { component.saveProfileInteractor() }

    override fun onCreate() {
        view?.show(true)
        navigator.setTitle(Title.EDIT_PROFILE)

        view?.createUI()

        // The profile request is nested inside the countries success handler, so the view is bound
        // only after the countries are loaded; if the countries fail, the profile is never
        // fetched.
        subscribeSimple(countriesInteractor.countries(),
            success = { countries ->
                this.countries = countries

                subscribeSimple(profileInteractor.getProfile(),
                    success = {
                        profile = it.copy(
                            citizenship = "",
                            passportNumber = "",
                            agreed = false,
                            photo = ""
                        )
                        view?.show(false)
                        view?.bind(profile)
                    }, error = {
                        onError(it)
                    })

            }, error = {
                onError(it)
            })

    }

    override fun setFirstName(firstName: String) {
        profile = profile.copy(firstName = firstName)
    }

    override fun setMiddleName(middleName: String) {
        profile = profile.copy(patronymic = middleName)
    }

    override fun setLastName(lastName: String) {
        profile = profile.copy(lastName = lastName)
    }

    /**
     * The millisecond value is converted twice: once to format the displayed text and once to
     * store on the profile.
     */
    override fun setBirthDate(birthDate: Long) {
        view?.setBirthDateText(formatDate(birthDate.toCalendar()))
        profile = profile.copy(
            birthday = birthDate.toCalendar()
        )
    }

    override fun setPhone(phone: String) {
        profile = profile.copy(phone = phone)
    }

    /**
     * The search is started before the lookup, so the ID comes from homeCities as held when this
     * line runs. A name with no case-insensitive match is stored with ID "".
     */
    override fun setHomeCity(cityName: String) {
        loadCities(cityName, true)
        profile = profile.copy(
            homeCity = profile.homeCity.copy(
                ID = findCityId(cityName, true),
                name = cityName
            )
        )
    }

    override fun setEmail(email: String) {
        profile = profile.copy(email = email)
    }

    /**
     * If the home city has no country, the safe call leaves it null and the typed name is not
     * kept.
     */
    override fun setHomeCountry(countryName: String) {
        profile = profile.copy(
            homeCity = profile.homeCity.copy(
                country = profile.homeCity.country?.copy(
                    ID = findPlaceId(countryName, false, true),
                    name = countryName
                )
            )
        )
    }

    override fun setAddress(address: String) {
        profile = profile.copy(address = address)
    }

    override fun setCity(cityName: String) {
        loadCities(cityName, false)

        profile = profile.copy(
            city = profile.city.copy(
                ID = findCityId(cityName, false),
                name = cityName
            )
        )
    }

    @Suppress("TrailingLambda")
    private fun loadCities(query: String, isHomeCity: Boolean) {
        // Depending on isHomeCity, the result replaces either homeCities or cities, and the names
        // go to the view with the same flag.
        subscribeSimple(
            citySearchUseCase.execute(Pair(query, true)),
            success = {
                val list = it.toList()
                if (isHomeCity)
                    homeCities = list
                else
                    cities = list

                view?.setPlaces(it.map {
                    it.name
                }, isHomeCity)
            }, error = {
                onError(it)
            }
        )
    }

    override fun setCountry(countryName: String) {
        profile = profile.copy(
            city = profile.city.copy(
                country = profile.city.country?.copy(
                    ID = findPlaceId(countryName, false, false),
                    name = countryName
                )
            )
        )
    }

    override fun setSex(sex: Sex) {
        profile = profile.copy(gender = sex)
    }

    override fun setBirthPlace(birthPlace: String) {
        profile = profile.copy(birthPlace = birthPlace)
    }

    override fun save() {
        view?.show(true)

        // The save call gets a copy of the current profile; on success the navigator goes back
        // with a refresh before the view handles back.
        subscribeSimple(
            saveProfileInteractor.saveProfile(profile.copy()),
            success = {
                navigator.back(withRefresh = true)
                view?.onBackPressed()
            }, error = {
                onError(it)
            }
        )
    }

    private fun findCityId(query: String, isHomeCity: Boolean): String {
        val cities = if (isHomeCity)
            homeCities
        else
            cities

        // The first city whose name matches case-insensitively wins, so the query "paris" matches
        // "Paris"; with no match the result is "".
        return cities.firstOrNull { it.name.equals(query, ignoreCase = true) }?.ID ?: ""
    }

    // Searches the loaded cities when isCity is set, otherwise the countries
    private fun findPlaceId(query: String, isCity: Boolean, isHomeCountry: Boolean): String {
        val places = if (isCity)
            if (isHomeCountry)
                homeCities
            else
                cities
        else
            countries

        return places.firstOrNull { it.name.equals(query, ignoreCase = true) }?.ID ?: ""
    }

    private fun onError(e: Throwable) {
        // The loader is hidden only when the view reports it as showing; the message is shown
        // either way.
        if (view?.isLoading().unboxBoolean())
            view?.show(false)

        view?.showMessage(extractErrorMessage(e))
    }
}
