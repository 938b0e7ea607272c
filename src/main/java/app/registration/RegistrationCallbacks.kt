package app.registration

import com.quanedor.domain.data.entity.main.Country
import com.quanedor.domain.data.entity.main.auth.AuthRes

/**
 * The account was made: the session is stored as at login (token, login, password, user id) and
 * the main screen opens.
 */
class OnRegistered(private val presenter: RegistrationPresenter) : (AuthRes) -> Unit {
    /**
     * The session is stored before the main screen opens, so that screen finds the token and user
     * id.
     */
    override fun invoke(res: AuthRes) {
        presenter.preferences.setToken(res.token)
        // Login and password come from the form's profile; only the token and user id come from
        // the reply.
        presenter.preferences.setLogin(presenter.profile.email)
        presenter.preferences.setPassword(presenter.profile.pass)
        presenter.preferences.setUserId(res.user.ID)
        presenter.view?.setLoading(false)
        presenter.view?.openMainScreen()
    }
}

/** The registration failed: the loading state ends and the server's message is shown. */
class OnRegisterError(private val presenter: RegistrationPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Loading ends on failure too, so the form is not left blocked.
        presenter.view?.setLoading(false)
        presenter.view?.showMessage(presenter.extractErrorMessage(e))
    }
}

/** The countries arrived: they are kept for the id lookups of the country fields. */
class OnDataLoaded(private val presenter: RegistrationPresenter) : (List<Country>) -> Unit {
    override fun invoke(countries: List<Country>) {
        // This replaces any earlier list without merging.
        presenter.countries = countries
    }
}

/** The countries could not be loaded: the message is shown. */
class OnDataError(private val presenter: RegistrationPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The loading state and any stored country list are left as they were.
        presenter.view?.showMessage(presenter.extractErrorMessage(e))
    }
}
