package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.groups.Groups;

import kotlin.jvm.functions.Function1;

/** Passes the group to the adapter's {@code onGroupClick} callback, if one is set. */
public final class GroupClickListener2 implements View.OnClickListener {
    public final GroupsAdapter2 adapter;
    public final Groups group;

    public GroupClickListener2(GroupsAdapter2 adapter, Groups group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        // Read once into a local so the null check and the call use the same callback value.
        Function1 function1 = adapter.onGroupClick;
        if (function1 != null) {
            function1.invoke(group);
        }
    }
}
