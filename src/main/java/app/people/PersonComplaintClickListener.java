package app.people;

import android.view.View;
import android.widget.ImageButton;

import app.chatsync.ChatTask;

import java.util.List;

import kotlin.Pair;

/**
 * Complaint button of a people row: shows the reasons popup when the reasons are cached;
 * otherwise loads them first and lets {@link ChatTask} store them and show the popup.
 */
public final class PersonComplaintClickListener implements View.OnClickListener {
    public final PeopleAdapter adapter;
    public final ImageButton complaintButton;
    public final String id;

    public PersonComplaintClickListener(PeopleAdapter adapter, ImageButton complaintButton, String id) {
        this.adapter = adapter;
        this.complaintButton = complaintButton;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // A null pair means the reasons are not cached yet.
        Pair<List<String>, List<String>> cached = ComplaintReasons.cached();
        if (cached != null) {
            adapter.showComplaintPopup(cached, complaintButton, id);
        } else {
            // ChatTask gets the same adapter, button and id, so the popup opens for this row once
            // loading finishes.
            ComplaintReasons.load(new ChatTask(adapter, complaintButton, id));
        }
    }
}
