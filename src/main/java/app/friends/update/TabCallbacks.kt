package app.friends.update

import com.quanedor.domain.data.entity.main.profile.ProfileData
import ui.contract.ProfileFilter

/** A loaded page of the ALL or MY tab: [FriendListUpdateAction] puts it into the tab. */
typealias TabSuccess = FriendListUpdateAction

/**
 * A failed load of the ALL or MY tab: the tab may be requested again and the error is shown.
 */
class TabError(private val presenter: FriendsPresenter, private val tab: ProfileFilter) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // Uses the bid tab's error handler, but with this callback's own tab.
        FriendsPresenter.handleBidError(presenter, tab, error)
    }
}

/**
 * A loaded page of the bid tab (incoming bids when [incoming] is true, outgoing otherwise): put
 * into the BID tab like any other page.
 */
class BidTabSuccess(private val presenter: FriendsPresenter, private val incoming: Boolean) :
    Function1<List<ProfileData>, Unit> {
    /**
     * Incoming and outgoing pages alike go to the BID tab, through a new FriendListUpdateAction on
     * each call.
     */
    override fun invoke(data: List<ProfileData>) {
        FriendListUpdateAction(presenter, ProfileFilter.BID).invoke(data)
    }
}

/** A failed load of the bid tab: the tab may be requested again and the error is shown. */
class BidTabError(private val presenter: FriendsPresenter) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // BID is fixed, so this one class serves both bid directions.
        FriendsPresenter.handleBidError(presenter, ProfileFilter.BID, error)
    }
}
