/*
 * Backs three pages of profile lists. Position 1 maps to the MY filter, position 2 to BID and any
 * other position to ALL. Each page inflates fragment_my_friends, a flipper that holds a request
 * selector and a list; binding shows child 0 for ALL and MY and child 1 for BID. The first bind of
 * a filter creates that filter's state, a PeopleAdapter for a list filter or the selector's own
 * adapter for BID, wires its callbacks back to this adapter and stores it in adapterMap for later
 * binds to reuse.
 */
package app.people;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedor.R;
import com.quanedor.custom_view.BidSelector;

import adapters.BaseAdapter;
import app.binding.BidFlipperBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;
import ui.contract.ProfileFilter;
import ui.contract.ProfileTabState;
import ui.contract.ProfileTabsState;
import ui.contract.ProfileTabsView;
import androidx.viewbinding.ViewBinding;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FriendsTabAdapter extends BaseAdapter implements ProfileTabsState
{
    /**
     * One state per filter, filled lazily by bindViewHolder and exposed through
     * getProfilesByFilter, so the view reads the same entries this adapter creates.
     */
    public final Map<ProfileFilter, ProfileTabState> adapterMap;
    /**
     * Passed to each PeopleAdapter created for a list page.
     */
    public final String userId;

    public FriendsTabAdapter(final ProfileTabsView profileTabsView, final String userId) {
        super(profileTabsView);
        this.userId = userId;
        this.adapterMap = (Map<ProfileFilter, ProfileTabState>)new LinkedHashMap();
    }

    @Override
    public Map<ProfileFilter, ProfileTabState> getProfilesByFilter() {
        return this.adapterMap;
    }

    @Override
    public int getItemCount() {
        // Fixed at three, one page for each of positions 0, 1 and 2 mapped in bindViewHolder.
        return 3;
    }

    @Override
    public ViewBinding createViewHolder(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        final View inflate = this.getInflater(viewGroup).inflate(R.layout.fragment_my_friends, viewGroup, false);
        // As in the other adapters, missingId follows the lookup in progress so the exception
        // names the first view not found.
        int missingId = R.id.bid_selector;
        final BidSelector bidSelector = (BidSelector)ViewUtils.findDescendantView(inflate, R.id.bid_selector);
        if (bidSelector != null) {
            missingId = R.id.friends_rv;
            final RecyclerView recyclerView = (RecyclerView)ViewUtils.findDescendantView(inflate, R.id.friends_rv);
            if (recyclerView != null) {
                return new BidFlipperBinding((ViewFlipper)inflate, bidSelector, recyclerView, (ViewFlipper)inflate);
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void bindViewHolder(final ViewBinding viewBinding, final int position) {
        final BidFlipperBinding bidFlipperBinding = (BidFlipperBinding)viewBinding;
        final ProfileFilter allFilter = ProfileFilter.ALL;
        Intrinsics.checkNotNullParameter(bidFlipperBinding, "<this>");
        final ProfileFilter myFilter = ProfileFilter.MY;
        ProfileFilter filter;
        // Example: position 2 maps to BID and shows flipper child 1; position 0, or any position
        // other than 1 and 2, maps to ALL and shows child 0.
        if (position != 1) {
            if (position == 2) {
                filter = ProfileFilter.BID;
            }
            else {
                filter = allFilter;
            }
        }
        else {
            filter = myFilter;
        }
        bidFlipperBinding.secondFlipper.setDisplayedChild((filter == allFilter || filter == myFilter) ? 0 : 1);
        final ProfileTabState tabState = this.adapterMap.get(filter);
        // A page view made or reused after its filter's first bind shows the filter's list; a
        // request selector not yet set up is wired below, and its requests loaded again.
        if (tabState instanceof PeopleAdapter) bidFlipperBinding.recyclerView.setAdapter((PeopleAdapter) tabState);
        // The block runs when a filter has no state yet, or, for BID, when the selector in this
        // view holds an adapter other than the stored one, as with a page view bound for the first
        // time.
        if (tabState == null || filter == ProfileFilter.BID && bidFlipperBinding.bidSelector.getAdapter() != tabState) {
            // The cases are ProfileFilter ordinals: ordinal 2 sets up the selector, 0 and 1 build
            // a list adapter, and any other ordinal leaves the page unwired.
            switch (filter.ordinal()) {
                default: {
                    break;
                }
                case 2: {
                    final BidSelector bidSelector = bidFlipperBinding.bidSelector;
                    Intrinsics.checkNotNullExpressionValue(bidSelector, "bidSelector");
                    bidSelector.setup();
                    // Replaces the stored BID state with this selector's adapter, so a later bind
                    // of the same view finds the two equal and skips the rewiring.
                    this.adapterMap.put(filter, bidSelector.getAdapter());
                    final FavoriteToggleAction bidOptionSelectAction = new FavoriteToggleAction(this, filter);
                    Intrinsics.checkNotNullParameter(bidOptionSelectAction, "listener");
                    bidSelector.onOptionSelect = bidOptionSelectAction;
                    final BidPositionBoundAction bidPositionBoundAction = new BidPositionBoundAction(this, filter);
                    Intrinsics.checkNotNullParameter(bidPositionBoundAction, "listener");
                    bidSelector.onPositionBound = bidPositionBoundAction;
                    final ApproveBidAction approveBidAction = new ApproveBidAction(this);
                    Intrinsics.checkNotNullParameter(approveBidAction, "listener");
                    bidSelector.onApproveBid = approveBidAction;
                    final CancelBidAction cancelBidAction = new CancelBidAction(this);
                    Intrinsics.checkNotNullParameter(cancelBidAction, "listener");
                    bidSelector.onCancelBid = cancelBidAction;
                    final RejectBidAction rejectBidAction = new RejectBidAction(this);
                    Intrinsics.checkNotNullParameter(rejectBidAction, "listener");
                    bidSelector.onRejectBid = rejectBidAction;
                    final OpenBidProfileAction openBidProfileAction = new OpenBidProfileAction(this);
                    Intrinsics.checkNotNullParameter(openBidProfileAction, "listener");
                    bidSelector.onOpenProfile = openBidProfileAction;
                    final ReportSubmitHandler complaintAction = new ReportSubmitHandler(this);
                    Intrinsics.checkNotNullParameter(complaintAction, "listener");
                    bidSelector.onSendComplaint = complaintAction;
                    // Skipped on the very first setup, where tabState was null; on a rewire it
                    // calls the option-select action with true and the new adapter.
                    if (tabState != null) bidOptionSelectAction.invoke(true, bidSelector.getAdapter());
                    break;
                }
                case 0:
                case 1: {
                    final RecyclerView recyclerView = bidFlipperBinding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "friendsRv");
                    final Map<ProfileFilter, ProfileTabState> map = this.adapterMap;
                    // Made once per list filter; later binds reuse the stored adapter through the
                    // instanceof check above.
                    final PeopleAdapter peopleAdapter = new PeopleAdapter(this.userId, null);
                    recyclerView.setAdapter(peopleAdapter);
                    final PersonClickHandler personClickHandler = new PersonClickHandler(this);
                    Intrinsics.checkNotNullParameter(personClickHandler, "listener");
                    peopleAdapter.onPersonClick = personClickHandler;
                    final ReportSubmitHandler reportSubmitHandler = new ReportSubmitHandler(this);
                    Intrinsics.checkNotNullParameter(reportSubmitHandler, "listener");
                    peopleAdapter.onComplaint = reportSubmitHandler;
                    final ItemPositionHandler itemPositionHandler = new ItemPositionHandler(this, filter);
                    Intrinsics.checkNotNullParameter(itemPositionHandler, "listener");
                    peopleAdapter.onPositionClick = itemPositionHandler;
                    final RemoveFriendAction removeFriendAction = new RemoveFriendAction(this);
                    Intrinsics.checkNotNullParameter(removeFriendAction, "listener");
                    peopleAdapter.onRemoveFriend = removeFriendAction;
                    final AddFriendAction addFriendAction = new AddFriendAction(this);
                    Intrinsics.checkNotNullParameter(addFriendAction, "listener");
                    peopleAdapter.onAddFriend = addFriendAction;
                    // Stored only after every callback is set, so a reused adapter is always fully
                    // wired.
                    map.put(filter, peopleAdapter);
                    break;
                }
            }
        }
    }
}
