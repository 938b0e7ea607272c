/*
 * Shows a copy of the given ProfileModel on create and registers a CreateHandler with the
 * navigator under this class; onCreate and onStop register it, and onViewReady and onInit
 * unregister it.
 */
package profile

import app.mvp.base.BasePresenter
import com.quanedor.domain.data.entity.main.profile.ProfileModel

class ProfilePresenter(val profile:ProfileModel): BasePresenter<ProfileView>(), ProfilePresenterContract {
    override fun onStop() {
        navigator.register(ProfilePresenter::class,CreateHandler(this))
    }
    override fun onViewReady() {
        navigator.unregister(ProfilePresenter::class)
    }

    override fun onCreate() {
        view?.resetView()
        navigator.register(ProfilePresenter::class,CreateHandler(this))
        view?.showModel(profile.copy())
    }

    override fun onInit() {
        navigator.unregister(ProfilePresenter::class)
    }

}
