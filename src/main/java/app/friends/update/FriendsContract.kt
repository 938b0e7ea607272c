package app.friends.update

import app.mvp.base.Presenter
import com.quanedor.domain.data.entity.main.City
import ui.base.ScreenState

/**
 * Presenter side of the People tab: search text, city and selected tab per page, statuses changed
 * elsewhere, and refreshing the three lists.
 */
interface FriendsContract : Presenter<FriendsView> {
    fun attachDataSource(source: ScreenState)

    fun refresh()

    fun search(search: String)

    fun setCity(city: City)

    fun selectTab(index: Int)

    /**
     * Takes statuses changed on another screen, keyed by string. setActions forwards its map here
     * unchanged.
     */
    fun applyFriendStatuses(map: MutableMap<String, Boolean>)

    fun refreshAllTabs()

    /** The name the screen's result callback uses for [applyFriendStatuses]. */
    fun setActions(map: MutableMap<String, Boolean>) = applyFriendStatuses(map)
}

/** The name the People tab's callbacks cast the presenter to. */
typealias UpdatePresenter = FriendsContract
