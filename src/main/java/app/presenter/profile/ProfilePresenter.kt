/*
 * Presents a user's member list: it loads profiles for userId, sends add-friend, remove-friend and
 * complaint requests, and reports outcomes to the view. The list state comes in through
 * attachDataSource and is held in friendList, so friend changes only reach the list after that
 * call. Each request goes through subscribeSimple with a success action and an error action.
 */
package app.presenter.profile

import app.mvp.base.BasePresenter
import app.network.buildComplaintBody
import com.quanedor.domain.data.entity.enums.FriendStatus
import com.quanedor.domain.data.entity.main.profile.ProfileData
import ui.base.ScreenState
import ui.contract.ProfileView as ProfileListCallbacks
import ui.contract.ProfileListState

class ProfilePresenter(private val userId: String) :
    BasePresenter<ProfileView>(),
    ProfileListCallbacks {

    private var friendList: ProfileListState? = null

    /**
     * Each request object is fetched from the profile store on first use, not at construction.
     */
    private val profileLoader: ProfileLoader by lazy { getProfileStore().profileLoader() }
    private val addFriendRequest: JsonRequest by lazy { getProfileStore().addFriendRequest() }
    private val removeFriendRequest: JsonRequest by lazy { getProfileStore().removeFriendRequest() }
    private val complaintRequest: JsonRequest by lazy { getProfileStore().complaintRequest() }

    private fun onError(error: Throwable) {
        getView()?.showMessage(extractErrorMessage(error))
    }

    private fun updateFriendState(data: ProfileData, status: Boolean) {
        // With no list state attached, a friend change updates neither the view nor the list, and
        // no message is shown.
        val state = friendList ?: return
        getView()?.applySettings(mapOf(data.id to status))

        // true maps to CREATED and false to UNKNOWN.
        val updatedData = data.copy(friendStatus = if (status) FriendStatus.CREATED else FriendStatus.UNKNOWN)
        updatedData?.let {
            val profiles = state.getProfiles()
            // indexOfFirst gives -1 when no profile has this id, and takeIf turns that into null,
            // so an absent profile is skipped rather than written at -1.
            val index = profiles.indexOfFirst { data.id == it.id }.takeIf { it != -1 }
            if (index != null) {
                profiles[index] = it
            }
        }

        // The entry is looked up again by id, so the row refreshed is the one just replaced.
        val index = state.getProfiles().indexOfFirst { data.id == it.id }.takeIf { it != -1 }
        if (index != null) {
            state.refreshItem(index)
        }

        if (status) {
            getView()?.showFriendAdded(data.lastName, data.firstName)
        } else {
            getView()?.showFriendRemoved(data.lastName, data.firstName)
        }
    }

    override fun removeFriend(item: ProfileData) {
        subscribeSimple(
            removeFriendRequest.execute(item.id),
            { updateFriendState(item, false) },
            ::onError
        )
    }

    override fun addFriend(item: ProfileData) {
        subscribeSimple(
            addFriendRequest.execute(item.id),
            { updateFriendState(item, true) },
            ::onError
        )
    }

    override fun loadFriends() {
        // Loaded profiles and load failures each go to a handler built around this presenter.
        subscribeSimple(
            profileLoader.load(userId),
            ProfileListConsumer(this),
            ProfileErrorHandler(this)
        )
    }

    override fun sendComplaint(reasonId: String, profileId: String) {
        // The body joins a fixed record path with the reported profile and the reason.
        val complaintData = buildComplaintBody("src\\records\\User", profileId, reasonId)
        subscribeSimple(
            complaintRequest.execute(complaintData),
            { getView()?.showComplaintSent() },
            { getView()?.showMessage(it.localizedMessage) }
        )
    }

    override fun attachDataSource(state: ScreenState) {
        // A ScreenState that is not a ProfileListState makes this cast throw ClassCastException.
        friendList = state as ProfileListState
    }

    override fun onCreate() {
        getView()?.setUpList(this, preferences.load())
    }

    override fun loadProfileDetails(item: ProfileData) {
        getView()?.renderProfile(item)
    }

    /** The members list state, as the list result handler reads it. */
    val state: ProfileListState?
        get() = friendList

    companion object {
        /** Shows a failed members load the way the presenter's own requests show errors. */
        @JvmStatic
        fun handleError(presenter: ProfilePresenter, error: Throwable) {
            // Routes the failure through the private onError.
            presenter.onError(error)
        }
    }
}
