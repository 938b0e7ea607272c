/*
 * Click handler that PeopleDetailFragment.showDetails attaches to the VK button only when a
 * non-empty link exists; on click it parses that string as a URI and starts an ACTION_VIEW Intent
 * from the fragment.
 */
package app.peopledetail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class VkLinkClickListener implements View.OnClickListener {
    public final PeopleDetailFragment fragment;
    public final String url;

    public VkLinkClickListener(PeopleDetailFragment peopleDetailFragment, String url) {
        this.fragment = peopleDetailFragment;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        Fragment host = this.fragment;
        String link = this.url;
        host.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
    }
}
