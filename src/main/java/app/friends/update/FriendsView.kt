package app.friends.update

import app.mvp.base.BaseView
import com.quanedor.domain.data.entity.main.City
import com.quanedor.domain.data.entity.main.profile.ProfileData
import ui.contract.ProfileTabsView

/**
 * The People tab as its presenter sees it: the tab pages, the search row of the selected tab,
 * the FAB and the screens a profile opens.
 */
interface FriendsView : BaseView {
    fun showLoading()

    fun setLoading(loading: Boolean)

    fun setupTabs(presenter: ProfileTabsView, userId: String)

    fun showCity(city: City)

    /**
     * Fills the search row with the query and city held for the selected tab.
     */
    fun showSearch(query: String, city: City)

    fun setFabVisible(visible: Boolean)

    fun showProfile(profile: ProfileData)

    fun onComplaintSent()
}
