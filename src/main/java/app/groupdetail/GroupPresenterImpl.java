/*
 * Presents one group. On creation it pushes the group to the attached view. Each call to
 * mergeFlags adds key/boolean pairs to one shared map that the presenter owns. Confirm hands that
 * accumulated map to the view's readFlags and then closes.
 */
package app.groupdetail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.mvp.base.BasePresenter;
import kotlin.Unit;

import com.quanedor.domain.data.entity.main.groups.Groups;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GroupPresenterImpl extends BasePresenter<GroupView> implements GroupPresenter {
    public final Groups group;

    public GroupPresenterImpl(Groups group) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        // The map keeps the order in which keys were first put; merging a key again overwrites its
        // value in place, so merging {a=true} then {a=false} leaves a=false.
        this.selections = new LinkedHashMap<>();
    }

    public final Map<String, Boolean> selections;

    @Override
    public Unit onCreate() {
        GroupView view = getView();
        if (view != null) { view.showGroup(group); }
        return Unit.INSTANCE;
    }

    @Override
    public void mergeFlags(Map<String, Boolean> flags) {
        Iterator<Map.Entry<String, Boolean>> iterator = flags.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> entry = iterator.next();
            selections.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void confirm(Function0<Unit> close) {
        GroupView view = getView();
        if (view != null) { view.readFlags(selections); }
        // The close callback runs even when no view is attached, so confirming always closes.
        close.invoke();
    }
}
