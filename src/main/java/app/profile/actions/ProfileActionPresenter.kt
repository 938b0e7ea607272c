/*
 * Handles friend actions on a profile list: loading a user's friends, adding and removing friends,
 * opening a profile and sending complaints, each through a lazily created profileStore source
 * whose result arrives via subscribeSimple. Results are written into the ProfileListState handed
 * over by attachDataSource. That call must come first, because loads and friend changes silently
 * return while profileList is null. The signed-in user's own entry is always shown with
 * FriendStatus.CREATED. Failures reach the view as messages.
 */
package app.profile.actions

import ui.base.ScreenState
import app.mvp.base.BasePresenter
import app.network.buildComplaintBody
import com.quanedor.domain.data.entity.enums.FriendStatus
import com.quanedor.domain.data.entity.main.RequestBody
import com.quanedor.domain.data.entity.main.profile.ProfileData
import ui.contract.ProfileListState
import ui.contract.ProfileView

class ProfileActionPresenter(private val userId: String) :
    BasePresenter<UserFriendsView>(),
    ProfileView {

    var profileList: ProfileListState? = null
    private val friendsSource by lazy { profileStore.friendsSource() }
    private val addFriendSource by lazy { profileStore.addFriendSource() }
    private val removeFriendSource by lazy { profileStore.removeFriendSource() }
    private val complaintSource by lazy { profileStore.complaintSource() }

    override fun removeFriend(item: ProfileData) {
        subscribeSimple(
            removeFriendSource.call(item.ID),
            {
                applyFriendChange(this, item, false)
            },
            ::onError
        )
    }

    override fun addFriend(item: ProfileData) {
        subscribeSimple(
            addFriendSource.call(item.ID),
            {
                applyFriendChange(this, item, true)
            },
            ::onError,
        )
    }

    override fun loadFriends() {
        subscribeSimple(
            friendsSource.call(RequestBody(userId)),
            { items ->
                val adapter = profileList ?: return@subscribeSimple Unit
                // Clearing before adding leaves the list holding exactly the latest response, so a
                // response with no items empties it.
                adapter.profiles.clear()
                val updatedProfiles = items.map { item ->
                    if (item.ID == preferences.currentUserId()) {
                        item.copy(friendStatus = FriendStatus.CREATED)
                    } else {
                        item
                    }
                }
                adapter.profiles.addAll(updatedProfiles)
                adapter.notifyChanged()
            },
            ::onError
        )
    }

    override fun loadProfileDetails(item: ProfileData) = view?.onProfileSelected(item)

    /**
     * Complaint failures show the raw localized message instead of going through onError.
     */
    override fun sendComplaint(reasonId: String, profileId: String?) = subscribeSimple(
        complaintSource.call(buildComplaintBody("src\\records\\User", profileId, reasonId)),
        { view?.showComplaintSent() },
        { view?.showMessage(it.localizedMessage) })

    override fun attachDataSource(source: ScreenState) {
        // The unchecked cast throws ClassCastException if any other kind of ScreenState is passed.
        profileList = source as ProfileListState
    }

    override fun onCreate() = view?.setUpList(this, preferences.currentUserId()) ?: Unit

    private fun onError(error: Throwable) {
        view?.showMessage(extractErrorMessage(error))
    }

    companion object {
        /** The presenter's error handler, for its Java function reference (OnErrorReference). */
        @JvmStatic
        fun reportError(owner: ProfileActionPresenter, error: Throwable) = owner.onError(error)

        /**
         * Sets the changed profile's status in the list, then asks the list state to remove that
         * entry, and finally tells the view by name. Without list state it returns at once, so
         * neither filters nor messages are sent.
         */
        private fun applyFriendChange(owner: ProfileActionPresenter, data: ProfileData, added: Boolean) {
            val listState = owner.profileList ?: return
            val screen = owner.view
            // The filter map keys the profile ID to true for an add and false for a removal.
            screen?.applyFilters(mapOf(data.ID to added))
            val list = listState.profiles
            data.copy(
                friendStatus = if (added) {
                    FriendStatus.CREATED
                } else {
                    FriendStatus.UNKNOWN
                }
            )?.let {
                val index = list.indexOfFirst { it.ID == data.ID }
                if (index != -1) {
                    list[index] = it
                }
            }
            // The search runs again on the same list, so the entry just replaced is found again by
            // its ID and removed. If the first search missed, this one misses too.
            val index = listState.profiles.indexOfFirst { it.ID == data.ID }
            if (index != -1) {
                listState.removeAt(index)
            }
            val view = owner.view
            // Added friends report through showFriendAdded, removals through showFriendRemoved, both
            // with last name before first name.
            if (added) {
                view?.showFriendAdded(data.lastName, data.firstName)
            } else {
                view?.showFriendRemoved(data.lastName, data.firstName)
            }
        }
    }
}
