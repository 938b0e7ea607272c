/*
 * GroupsListAdapter attaches this listener to each row. It reads the adapter's onGroupClick when
 * the row is clicked rather than when it is bound, so a callback set after binding still applies.
 * While none is set, a click does nothing.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.groups.Groups;

import kotlin.jvm.functions.Function1;

/** Passes the group to the adapter's {@code onGroupClick} callback, if one is set. */
public final class GroupsListClickListener implements View.OnClickListener {
    public final GroupsListAdapter adapter;
    public final Groups group;

    public GroupsListClickListener(GroupsListAdapter adapter, Groups group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = adapter.onGroupClick;
        if (function1 != null) {
            function1.invoke(group);
        }
    }
}
