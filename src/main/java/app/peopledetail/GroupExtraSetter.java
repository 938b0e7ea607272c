/*
 * A one-argument Kotlin function that takes an Intent, rejects null, stores the captured group
 * under the "group" extra and returns Unit. The same group is attached each time it is invoked.
 */
package app.peopledetail;

import android.content.Intent;

import com.quanedor.domain.data.entity.main.groups.Groups;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupExtraSetter extends Lambda implements Function1 {
    public final Groups group;

    public GroupExtraSetter(Groups group) {
        super(1);
        this.group = group;
    }

    @Override
    public final Object invoke(Object p1) {
        Intent intent = (Intent) p1;
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        intent.putExtra("group", group);
        return Unit.INSTANCE;
    }
}
