package app.peopledetail;

import android.content.Intent;

import app.constraint.Intrinsics;

import lang.Unit;

import functions.Function1;

import sa.Lambda;

/**
 * Puts the user ID into the intent opening the groups list, under the "id" extra.
 */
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
