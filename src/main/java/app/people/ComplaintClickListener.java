package app.people;

import android.view.View;
import android.widget.ImageButton;

import app.binding.PersonItemBinding;
import app.chatsync.ChatTask;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import java.util.List;

import kotlin.Pair;

/**
 * Complaint button of a ProfileListAdapter row: shows the reasons popup when the reasons are cached;
 * otherwise loads them first and lets {@link ChatTask} store them and show the popup.
 */
public final class ComplaintClickListener implements View.OnClickListener {
    public final ProfileListAdapter adapter;
    public final PersonItemBinding binding;
    public final ProfileData profile;

    public ComplaintClickListener(ProfileListAdapter adapter, PersonItemBinding binding, ProfileData profile) {
        this.adapter = adapter;
        this.binding = binding;
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        ImageButton complaintButton = binding.complaintButton;
        // Read from the profile this listener was built with; the row's current data is not used.
        String id = profile.getID();
        Pair<List<String>, List<String>> cached = ComplaintReasons.cached();
        // Null when either list is empty; both are then loaded, even if one of them was cached.
        if (cached != null) {
            adapter.showComplaintPopup(cached, complaintButton, id);
        } else {
            // The load is asynchronous: the popup appears only once ChatTask gets the result, and
            // errors go to TransportContextMapper.contextMapper.
            ComplaintReasons.load(new ChatTask(adapter, complaintButton, id));
        }
    }
}
