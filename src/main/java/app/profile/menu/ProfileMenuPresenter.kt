/*
 * Loads the user's profile into the menu view and ends the session after the exit or delete source
 * succeeds. Each call runs a store source through subscribeSimple with a success lambda and
 * onError, which clears the loading state and shows the extracted message. The profile field holds
 * the last loaded profile with its photo blanked, and showError sends it to the update source with
 * its argument as the photo.
 */
package app.profile.menu

import app.mvp.base.BasePresenter
import app.profile.menu.ProfileMenuActions
import com.quanedor.domain.data.entity.enums.Title
import com.quanedor.domain.data.entity.main.profile.ProfileModel

class ProfileMenuPresenter : BasePresenter<MenuView>(), ProfileMenuActions {

    /**
     * The sources are built on first use, so the store is only asked for those a call needs.
     */
    private val myProfileSource by lazy { store.myProfile() }
    private val updateSource by lazy { store.update() }
    private val exitSource by lazy { store.exit() }
    private val deleteSource by lazy { store.delete() }

    var profile = ProfileModel()

    override fun showSavedMessage() {
        subscribeSimple(
            exitSource.load(),
            { resetSession() },
            { onError(it) }
        )
    }

    override fun onCreate() {
        // The loading flag is cleared by loadProfile's success lambda or by onError.
        view?.setLoading(true)
        loadProfile()
    }

    override fun onPause() {
        navigator.setTitle(Title.MENU)
        // The profile is reloaded only when the navigator flags an update; otherwise only the
        // title is reset.
        if (navigator.isUpdateRequired()) {
            view?.setLoading(true)
            loadProfile()
        }
    }

    /** Does what onPause does, so the update a save in the editor asks for is seen on return. */
    override fun onResume() = onPause()

    fun loadProfile() {
        subscribeSimple(
            myProfileSource.load(),
            {
                view?.setLoading(false)
                view?.toProfileRequest(it)
                preferences.markProfileLoaded()
                // The photo is blanked before the profile is kept and handed to toSaveRequest.
                profile = it.copy(photo = "")
                view?.toSaveRequest(profile)
            },
            { onError(it) }
        )
    }

    override fun showError(message: String) {
        view?.setLoading(false)
        subscribeSimple(
            updateSource.execute(profile.copy(photo = message)),
            SavePhotoSuccessFunction(this),
            { onError(it) }
        )
    }

    /**
     * The stored credentials are set to empty strings, not removed, before the view's onLoad is
     * called.
     */
    fun resetSession() {
        preferences.setAccessToken("")
        preferences.setUserDeviceToken("")
        preferences.setUserId("")
        preferences.setLogin("")
        preferences.setPass("")
        view?.onLoad()
    }

    override fun clearPhoto() {
        view?.setLoading(true)
        subscribeSimple(
            deleteSource.load(),
            { resetSession() },
            { onError(it) }
        )
    }

    private fun onError(it: Throwable) {
        view?.setLoading(false)
        view?.showMessage(extractErrorMessage(it))
    }

    override fun showPhotoLoading() {
        view?.openNews()
    }

    override fun showProfile(profile: ProfileModel) {
        view?.onProfileUpdated(profile)
    }

    override fun showPhotoPicker() {
        view?.onPhotoChosen()
    }

    override fun hideProgress() {
        view?.onPhotoPickerOpened()
    }

    override fun showEmptyState() {
        view?.openContacts()
    }

    companion object {
        /** The presenter's error handler, for its Java function reference (ErrorFunction). */
        @JvmStatic
        fun onError(owner: ProfileMenuPresenter, error: Throwable) = owner.onError(error)
    }
}
