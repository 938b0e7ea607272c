package app.mvp.base;

import app.profile.AppComponent;

public final class SchedulingKt {
    /**
     * Same scheduling as subscribeSimple, without subscribing or tracking the result.
     */
    public static final <T> io.reactivex.Single<T> observeOnStateFlows(AppComponent appComponent, io.reactivex.Single<T> single) {
        return single.observeOn(appComponent.getStateFlows().observeScheduler());
    }
}
