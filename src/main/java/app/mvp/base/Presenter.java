/*
 * Lifecycle contract for presenters: attaching a view and screen lifecycle callbacks.
 */
package app.mvp.base;

import kotlin.Unit;

public interface Presenter<V extends BaseView> {
    void attachView(V v);

    void onDestroy();

    Unit onCreate();

    Unit onStart();

    Unit onResume();

    Unit onPause();

    Unit onStop();

    Unit onViewReady();

    Unit onRestart();
}
