/*
 * Moves a Single's downstream onto the state-flow scheduler, the same scheduler the presenter
 * subscribe helpers use.
 */
package app.mvp.base;

import app.profile.AppComponent;

public final class SchedulingKt {
    public static final <T> io.reactivex.Single<T> observeOnStateFlows(AppComponent appComponent, io.reactivex.Single<T> single) {
        return single.observeOn(appComponent.getStateFlows().observeScheduler());
    }

    /**
     * observeOnStateFlows under the name the complaint listeners call it by.
     */
    public static final <T> io.reactivex.Single<T> schedule(AppComponent appComponent, io.reactivex.Single<T> single) {
        return observeOnStateFlows(appComponent, single);
    }
}
