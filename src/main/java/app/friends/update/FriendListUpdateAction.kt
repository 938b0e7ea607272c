/*
 * Callback that takes a loaded profile list for one filter tab, marks the signed-in user's entry
 * as CREATED, stores it under that filter on the presenter and clears that tab's loading state.
 */
package app.friends.update

import com.quanedor.domain.data.entity.enums.FriendStatus
import com.quanedor.domain.data.entity.main.profile.ProfileData
import ui.contract.ProfileFilter

class FriendListUpdateAction(private val presenter: FriendsPresenter, private val filter: ProfileFilter) :
    Function1<List<ProfileData>, Unit> {
    override fun invoke(data: List<ProfileData>) {
        // With no tab source the result is dropped and the loading flags stay as they were.
        presenter.tabSource ?: return
        val updatedList = data.toMutableList().apply {
            // The current user is always shown as an established friend
            val index = indexOfFirst { it.ID == presenter.preferences.currentUserId() }
            if (index != -1) {
                set(index, get(index).copy(friendStatus = FriendStatus.CREATED))
            }
        }
        presenter.replaceTabItems(filter, updatedList)
        presenter.tabLoading[filter] = false
        presenter.view?.setLoading(false)
    }
}
