package app.mvp.base;

import app.profile.AppComponent;

public final class SchedulingKt {
    /**
     * Same scheduling as subscribeSimple, without subscribing or tracking the result.
     */
    public static final <T> q9.j_2<T> observeOnStateFlows(AppComponent appComponent, q9.j_2<T> single) {
        return single.d(appComponent.getStateFlows().observeScheduler());
    }
}
