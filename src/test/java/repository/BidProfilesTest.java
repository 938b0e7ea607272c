/*
 * Unit tests of how BidListLoader's mapping, run through CallbackHandler, turns bids into the
 * profiles the friend-request tabs show.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quanedor.domain.data.entity.main.profile.BidData;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import app.chatsync.CallbackHandler;
import app.profile.StateFlows;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** How bids become the profiles of the friend-request tabs (BidListLoader's mapping). */
public class BidProfilesTest {
    /**
     * Trampoline schedulers run work on the calling thread, so the mapping has finished when apply
     * returns.
     */
    private static final StateFlows FLOWS = new StateFlows() {
        @Override public Scheduler getIoScheduler() { return Schedulers.trampoline(); }
        @Override public Scheduler getMainThreadScheduler() { return Schedulers.trampoline(); }
    };

    @SuppressWarnings("unchecked")
    private static List<ProfileData> map(boolean incoming, BidData... bids) throws Exception {
        // The incoming flag picks which of the bid's two profiles is shown; the cast is needed
        // because apply's result is untyped.
        return (List<ProfileData>) new CallbackHandler(new BidListLoader(FLOWS, incoming, null)).apply(Arrays.asList(bids));
    }

    @Test
    public void incomingBidsShowTheSenderOutgoingTheReceiver() throws Exception {
        ProfileData me = new ProfileData();
        // The sender, the second argument, has ID 7; the receiver is an empty profile.
        BidData bid = new BidData("b1", new Gson().fromJson("{\"ID\":\"7\"}", ProfileData.class), me);
        ProfileData shown = map(true, bid).get(0);
        assertEquals("7", shown.getID());
        // Incoming rows carry the bid's id and are marked inverted.
        assertEquals("b1", shown.getBidId());
        assertTrue(shown.getInvert());
        assertEquals(me.getID(), map(false, bid).get(0).getID());
    }

    @Test
    public void aBidWithoutItsUserShowsAsDeleted() throws Exception {
        // With both users null the row becomes a placeholder whose first name is DELETED, still
        // keeping the bid id.
        ProfileData shown = map(false, new BidData("b2", null, null)).get(0);
        assertEquals("DELETED", shown.getFirstName());
        assertEquals("b2", shown.getBidId());
    }
}
