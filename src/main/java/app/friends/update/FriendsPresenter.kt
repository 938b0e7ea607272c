/*
 * Drives a three-tab people screen (ALL, MY, BID) whose profile lists live in the ProfileTabsState
 * handed to attachDataSource. Per tab it keeps a search text, a city and an in-flight flag, and
 * each load sends these with the tab's current item count as the offset. Search, city and refresh
 * changes drop the tab's request in flight, clear the tab and reload it from the start. Friend
 * actions send a request, then on success patch the lists in place: status changes go only to the
 * ALL tab, and membership changes go to MY or BID.
 */
package app.friends.update

import app.mvp.base.BasePresenter
import com.quanedor.domain.data.entity.enums.FriendStatus
import com.quanedor.domain.data.entity.enums.Title
import com.quanedor.domain.data.entity.main.City
import com.quanedor.domain.data.entity.main.RequestBody
import com.quanedor.domain.data.entity.main.profile.ProfileData
import ui.base.ScreenState
import app.network.buildComplaintBody
import ui.contract.ProfileFilter
import ui.contract.ProfileTabsState
import ui.contract.ProfileTabsView

class FriendsPresenter : BasePresenter<FriendsView>(), FriendsContract,
    ProfileTabsView {

    /**
     * Resolved from profileStore on first use; the bid tab has two loaders, chosen in loadTab by
     * the visible field.
     */
    private val allTabLoader by lazy { profileStore.allTabLoader }
    private val myTabLoader by lazy { profileStore.myTabLoader }
    private val bidTabLoader by lazy { profileStore.bidTabLoader }
    private val bidTabLoaderAlt by lazy { profileStore.bidTabLoaderAlt }

    private val approveRequester by lazy { profileStore.approveRequester }
    private val rejectRequester by lazy { profileStore.rejectRequester }

    private val addRequester by lazy { profileStore.addRequester }
    private val removeRequester by lazy { profileStore.removeRequester }
    private val complaintRequester by lazy { profileStore.complaintRequester }

    /**
     * Null until attachDataSource; every read through it then falls back to an empty list or does
     * nothing.
     */
    internal var tabSource: ProfileTabsState? = null
    /**
     * Set only by setRefreshing, and it picks bidTabLoader when true and bidTabLoaderAlt when
     * false.
     */
    private var visible = true
    private var currentTab: ProfileFilter = ProfileFilter.ALL
    private var searchQueries = mutableMapOf<ProfileFilter, String>()
    /**
     * True while a load for that tab is in flight, so repeated paging calls for the
     * same tab are dropped by loadTab.
     */
    internal var tabLoading = mutableMapOf<ProfileFilter, Boolean>()
    private var citiesByTab = mutableMapOf<ProfileFilter, City>()
    /**
     * Set by refreshBidTab and by a search on the bid tab; the next setRefreshing clears the bid
     * tab once and resets it.
     */
    private var pendingReload = false
    override fun onCreate() {
        loadInitial()
    }

    override fun onPause() {
        navigator.setTitle(Title.PEOPLES)
        // Each entry goes through applyLike, so any true value also clears and reloads the bid
        // tab.
        applyFriendStatuses(navigator.getFriendStatuses().toMutableMap())
        if (navigator.shouldReload())
            loadInitial()
    }

    //data source

    override fun attachDataSource(source: ScreenState) {
        // The cast requires a ProfileTabsState; any other ScreenState throws ClassCastException
        // here.
        tabSource = source as ProfileTabsState
    }

    override fun setRefreshing(refreshing: Boolean) {
        refreshAfterBidReject(refreshing)
    }

    //gui

    override fun refresh() {
        val tab = currentTab
        dropRequest(tab)
        // refreshBidTab already starts the bid load, so for BID the loadTab below finds the
        // in-flight flag set and returns.
        if (tab == ProfileFilter.BID)
            refreshBidTab()
        else
            clearTab(tab)

        loadTab(currentTab)
    }

    override fun search(search: String) {
        val tab = currentTab
        // getOrPut stores an empty query for a new tab, so an empty first search counts as
        // unchanged and is ignored.
        val prev = searchQueries.getOrPut(tab) { "" }
        if (prev == search) return

        searchQueries[tab] = search
        dropRequest(tab)
        // A search on any other tab also resets a pending bid reload to false.
        pendingReload = tab == ProfileFilter.BID

        clearTab(tab)
        loadTab(tab)
    }

    override fun setCity(city: City) {
        // The city is stored for the current tab only, and only that tab is reloaded.
        currentTab.let {
            citiesByTab[it] = city
            dropRequest(it)
            clearTab(it)
            loadTab(it)
        }

        view?.showCity(city)
    }

    override fun updateProfileTab(tab: ProfileFilter, index: Int) {
        tabSource?.let { source ->
            val items = source.getProfilesByFilter()[tab]?.getProfileItems()
            // Example: with 20 items loaded, binding index 15 gives 15 + 5 == 20 and requests the
            // next page; any other index requests nothing.
            val size = (items ?: emptyList()).size
            // request the next page once the list is five items from its end
            if (index + 5 == size)
                loadTab(tab)
        }
    }

    override fun selectTab(index: Int) {
        // Index 0, or any index other than 1 and 2, selects ALL.
        val tab = when (index) {
            1 -> ProfileFilter.MY
            2 -> ProfileFilter.BID
            else -> ProfileFilter.ALL
        }

        currentTab = tab
        // This local shadows the field and only sets the FAB; it does not change which bid loader
        // is used.
        val visible = tab != ProfileFilter.BID
        view?.setFabVisible(visible)

        val query = searchQueries[tab].orEmpty()
        // The fallback City is shown only and never stored, so request bodies for this tab still
        // send an empty city ID.
        val city = citiesByTab[tab] ?: City(name = "\u0413\u043e\u0440\u043e\u0434")
        view?.showSearch(query, city)
    }

    override fun openProfile(profile: ProfileData) {
        view?.showProfile(profile)
    }

    override fun addFriend(profile: ProfileData) {
        subscribeSimple(addRequester.request(profile.ID),
            { applyLike(profile.ID, true) },
            { onError(this, it) })
    }

    override fun sendComplaint(reason: String, profileId: String) {
        // Errors here show the raw localizedMessage instead of going through extractErrorMessage.
        subscribeSimple(complaintRequester.request(buildComplaintBody("src\\records\\User", profileId, reason)),
            { view?.onComplaintSent() },
            { view?.showMessage(it.localizedMessage) })
    }

    override fun approveBid(profile: ProfileData) {
        subscribeSimple(approveRequester.request(profile.bidId),
            {
                // The status is updated in ALL first, then an approved copy is appended to MY and
                // the MY count is set to its last index, for example 2 after the list grows to 3.
                updateProfileItem(profile.ID, ApproveStatusMapper)
                tabItems(ProfileFilter.MY).add(
                    profile.copy(
                        friendStatus = FriendStatus.APPROVE
                    )
                )
                tabSource?.getProfilesByFilter()?.get(ProfileFilter.MY)
                    ?.setCount(tabItems(ProfileFilter.MY).lastIndex)
                removeFromTab(ProfileFilter.BID, profile.ID)
            },
            { onError(this, it) })
    }

    override fun removeFriend(profile: ProfileData) {
        subscribeSimple(removeRequester.request(profile.ID),
            { applyLike(profile.ID, false) },
            { onError(this, it) })
    }

    override fun applyFriendStatuses(map: MutableMap<String, Boolean>) {
        for (entry in map) {
            applyLike(entry.key, entry.value)
        }
    }

    override fun cancelBid(profile: ProfileData) {
        // It uses the same requester as rejectBid, but it only removes the bid locally and does
        // not reload it.
        subscribeSimple(rejectRequester.request(profile.bidId),
            {
                updateProfileItem(profile.ID, CancelStatusMapper)
                removeFromTab(ProfileFilter.BID, profile.ID)
            },
            { onError(this, it) })
    }

    override fun rejectBid(profile: ProfileData) {
        // The bid tab is reloaded either way; only success marks the item rejected, an error is
        // shown.
        subscribeSimple(rejectRequester.request(profile.bidId),
            {
                updateProfileItem(profile.ID, RejectStatusMapper)
                clearTab(ProfileFilter.BID)
                loadTab(ProfileFilter.BID)
            },
            {
                onError(this, it)
                clearTab(ProfileFilter.BID)
                loadTab(ProfileFilter.BID)
            })
    }

    private fun loadInitial() {
        view?.showLoading()
        view?.setupTabs(this, preferences.userId)
    }

    private fun loadTab(tab: ProfileFilter) {
        // The first call for a tab records false, so that call goes on to load.
        val loading = tabLoading.getOrPut(tab) { false }
        if (loading) return

        tabLoading[tab] = true
        when (tab) {
            ProfileFilter.ALL -> {
                subscribeList(tab,
                    allTabLoader.load(buildRequestBody(tab)),
                    TabSuccess(this, tab),
                    TabError(this, tab)
                )
            }

            ProfileFilter.MY -> {
                subscribeList(tab,
                    myTabLoader.load(buildRequestBody(tab)),
                    TabSuccess(this, tab),
                    TabError(this, tab)
                )
            }

            ProfileFilter.BID -> {
                // BidTabSuccess gets the same flag, so the result is handled under the option that
                // requested it.
                val loader = if (visible)
                    bidTabLoader
                else
                    bidTabLoaderAlt

                subscribeList(tab,
                    loader.load(buildRequestBody(tab)),
                    BidTabSuccess(this, visible),
                    BidTabError(this)
                )
            }
        }
    }

    /** A new search or filter drops the tab's page request in flight, so the newest choice wins. */
    private fun dropRequest(tab: ProfileFilter) {
        // Clearing the flag after the cancel lets the next loadTab for this tab start again.
        cancelListRequest(tab)
        tabLoading[tab] = false
    }

    private fun refreshBidTab() {
        pendingReload = true
        clearTab(ProfileFilter.BID)
        loadTab(ProfileFilter.BID)
    }

    /**
     * Each call still passes the per-tab guard, so any tab already loading is skipped.
     */
    override fun refreshAllTabs() {
        loadTab(ProfileFilter.ALL)
        loadTab(ProfileFilter.MY)
        loadTab(ProfileFilter.BID)
    }

    private fun refreshAfterBidReject(allowVisible: Boolean) {
        // The other bids option replaces the one in flight.
        if (visible != allowVisible) dropRequest(ProfileFilter.BID)
        visible = allowVisible
        if (pendingReload) {
            pendingReload = false
            clearTab(ProfileFilter.BID)
        }

        // The bid tab loads here only when it is empty, for example right after the pending clear
        // above.
        if (tabItems(ProfileFilter.BID).isEmpty()) {
            loadTab(ProfileFilter.BID)
        }
    }

    private fun buildRequestBody(tab: ProfileFilter): RequestBody {
        // The offset is the number of items already held; after clearTab it is 0, so paging
        // restarts from the first page.
        val size = tabItems(tab).size
        val query = searchQueries[tab] ?: ""
        val city = citiesByTab[tab]?.ID ?: ""
        return RequestBody(preferences.userId, size, query, city)
    }

    private fun clearTab(tab: ProfileFilter) {
        // The edited list and the source's own profiles are both cleared; with no tabSource only a
        // temporary list is cleared.
        tabItems(tab).clear()
        tabSource?.getProfilesByFilter()?.get(tab)?.clearProfiles()
    }

    fun replaceTabItems(tab: ProfileFilter, list: List<ProfileData>) {
        tabSource?.getProfilesByFilter()?.get(tab)?.setProfileItems(list)
    }


    private fun tabItems(tab: ProfileFilter): MutableList<ProfileData> =
        tabSource?.getProfilesByFilter()?.get(tab)?.getProfileItems()
            ?: mutableListOf()

    private fun applyLike(id: String, liked: Boolean) {
        updateProfileItem(id) {
            // Liking sets CREATED, not APPROVE; unliking sets UNKNOWN.
            val status = if (liked) FriendStatus.CREATED else FriendStatus.UNKNOWN
            it.copy(friendStatus = status)
        }

        // Unliking removes the profile from MY, while liking clears and reloads the bid tab.
        if (!liked) {
            removeFromTab(ProfileFilter.MY, id)
            return
        }

        refreshBidTab()
    }

    private fun removeFromTab(tab: ProfileFilter, id: String) {
        val list = tabItems(tab)
        val index = list.indexOfFirst { it.ID == id }
        if (index >= 0) {
            list.removeAt(index)
            // The source is given the removed position, for example 2 when the third item goes.
            tabSource?.getProfilesByFilter()?.get(tab)?.setLimit(index)
        }
    }

    private fun updateProfileItem(profileId: String, mapper: (ProfileData) -> ProfileData) {
        // Only the ALL tab's copy of the profile is changed; any copies in MY or BID keep their
        // old status.
        val list = tabItems(ProfileFilter.ALL)
        val index = list.indexOfFirst { it.ID == profileId }
        if (index >= 0) {
            list[index] = mapper(list[index])
            tabSource?.getProfilesByFilter()?.get(ProfileFilter.ALL)?.setOffset(index)
        }
    }

    companion object {
        /**
         * It shows the error only and leaves every tab's loading flag as it is.
         */
        private fun onError(c: FriendsPresenter, e: Throwable) {
            c.view?.showMessage(c.extractErrorMessage(e))
        }
        /**
         * It resets the tab's in-flight flag before showing the error, so a later loadTab for that
         * tab can run again.
         */
        fun handleBidError(c: FriendsPresenter, tab: ProfileFilter, e: Throwable) {
            c.tabLoading[tab] = false
            c.view?.showMessage(c.extractErrorMessage(e))
        }
    }

}
