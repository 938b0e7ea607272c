/*
 * Edits one education entry. Each setter replaces education with a modified copy, and
 * onClickAccept validates the fields and sends them as JSON through the save use case. The country
 * list is requested in onCreate and again by loadCountries, and setCountry searches it to turn a
 * name into an ID, so a country set before that list is filled is stored without an ID. Success
 * and failure are handled by callback objects that receive this presenter.
 */
package app.ui.countries

import app.education.EducationPresenter
import app.mvp.base.BasePresenter
import app.util.JsonBuilder
import app.domain.usecase.CountriesUseCase
import app.domain.usecase.SaveEducationUseCase
import com.quanedor.domain.data.entity.enums.AppErrors
import com.quanedor.domain.data.entity.enums.Title
import com.quanedor.domain.data.entity.main.Country
import com.quanedor.domain.data.entity.main.education.Education

class EducationEditPresenter : BasePresenter<EducationAddView>(),
    EducationAddContract, EducationPresenter {

    override fun onCreate() {
        navigator.setTitle(Title.EDIT_EDUCATION)
        view?.setUpForm()

        // The country list feeds setCountry; until it arrives every lookup misses and
        // countryID stays empty.
        subscribeSimple(countriesUseCase.execute(), CountriesCallback(this), ErrorCallback(this))
    }




    /**
     * Every setter swaps in a copy with one field changed, so a reference taken earlier keeps the
     * old values.
     */
    var education = Education()
    @JvmField var countries: List<Country> = emptyList()

    /**
     * Both use cases are built from profileStore on first use, not when the presenter is
     * constructed.
     */
    private val countriesUseCase: CountriesUseCase by lazy { profileStore.countriesUseCase() }
    private val saveEducationUseCase: SaveEducationUseCase by lazy { profileStore.saveEducationUseCase() }

    override fun onClickAccept() {
        // the first empty field decides which error is shown
        var errors: AppErrors? = null
        // For example, with institution and graduationYear both empty, only INSTITUTION is
        // reported, because the institution check comes first.
        when {
            education.countryID.isNullOrEmpty() -> { errors = AppErrors.COUNTRY }
            education.institution.isNullOrEmpty() -> { errors = AppErrors.INSTITUTION }
            education.faculty.isNullOrEmpty() -> { errors = AppErrors.FACULTY }
            education.speciality.isNullOrEmpty() -> { errors = AppErrors.SPECIALITY }
            education.level.isNullOrEmpty() -> { errors = AppErrors.LEVEL }
            education.graduationYear.isNullOrEmpty() -> { errors = AppErrors.YEAR }
        }
        if (errors == null) {
            // countryLabel is sent but never validated; it may be empty only if setCountry
            // was never called, which also leaves countryID empty and blocks the save.
            val json = JsonBuilder()
                .add("institution", education.institution)
                .add("level", education.level)
                .add("faculty", education.faculty)
                .add("speciality", education.speciality)
                .add("countryID", education.countryID)
                .add("countryLabel", education.countryLabel)
                .add("graduationYear", education.graduationYear)

            // A successful save goes to SuccessCallback and a failure goes to ErrorFunction, both
            // of which are given this presenter.
            subscribeSimple(saveEducationUseCase.execute(json), SuccessCallback(this), ErrorFunction(this))
        } else {
            view?.showError(errors)
        }
    }

    override fun setCountry(text: String) {
        // The match is on the exact name. An unknown name stores an empty ID but still keeps the
        // text as countryLabel, so onClickAccept then reports COUNTRY.
        val countryID = countries.find { it.name == text }?.ID
        education = education.copy(countryID = countryID ?: "", countryLabel = text)
    }

    override fun setInstitution(text: String) { education = education.copy(institution = text) }

    override fun setFaculty(text: String) { education = education.copy(faculty = text) }

    override fun setSpeciality(text: String) { education = education.copy(speciality = text) }

    override fun setLevel(text: String) { education = education.copy(level = text) }

    override fun setYear(text: String) {
        education = education.copy(graduationYear = text)
        // The year is also pushed back to the view, which the other plain text setters don't do.
        view?.setGraduationYear(text)
    }

    override fun showMessage(message: String) {
        view?.showMessage(message)
    }

    /** Loads the country list again. */
    override fun loadCountries() {
        subscribeSimple(countriesUseCase.execute(), CountriesCallback(this), ErrorCallback(this))
    }

    /** The level picked in EducationLevelActivity: kept in the entry and shown on the level button. */
    override fun setEducationLevel(level: String) {
        // Going through setLevel keeps the entry update in one place before the view shows the
        // level.
        setLevel(level)
        view?.showLevel(level)
    }
}
