/*
 * Forwards a tap on a group row to its adapter's onGroupClick, together with the group the row was
 * bound to.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.groups.Groups;

import kotlin.jvm.functions.Function1;

public final class GroupClickListener implements View.OnClickListener {
    public final GroupsAdapter owner;
    public final Groups groups;

    public GroupClickListener(final GroupsAdapter owner, final Groups groups) {
        this.owner = owner;
        this.groups = groups;
    }

    @Override
    public final void onClick(final View view) {
        // Read at click time, so a callback set after binding still applies; while it is unset,
        // taps do nothing.
        final Function1 onGroupClick = this.owner.onGroupClick;
        if (onGroupClick != null) {
            onGroupClick.invoke(this.groups);
        }
    }
}
