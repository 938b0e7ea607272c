/*
 * Intent-filling callback used by the groups button in PeopleDetailFragment when it starts
 * GroupsListActivity; it holds one user ID and writes it into the Intent under "id".
 */
package app.peopledetail;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UserIdExtraInitializer extends Lambda implements Function1 {
    public final String userId;

    public UserIdExtraInitializer(String userId) {
        super(1);
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
        intent.putExtra("id", this.userId);
        return Unit.INSTANCE;
    }
}
