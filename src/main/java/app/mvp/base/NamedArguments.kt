package app.mvp.base

import app.profile.ProfileView
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * [BasePresenter.subscribeSimple] with the parameter names Kotlin presenters pass by name
 * (a Java method takes no named arguments), and for callbacks written as raw Java functions,
 * whose results are ignored; other positional calls reach the member.
 */
fun <T> BasePresenter<*>.subscribeSimple(observable: Single<T>, onNext: Function1<T, Any?>, onError: Function1<Throwable, Any?>) {
    // The lambdas discard the results to fit the member's Unit callbacks. Members take precedence
    // over extensions, so this does not recurse.
    subscribeSimple(observable, { onNext(it) }, { onError(it) })
}

/**
 * The same with the success/error names, for any single source.
 */
fun <T> BasePresenter<*>.subscribeSimple(single: SingleSource<T>, success: (T) -> Unit, error: (Throwable) -> Unit) {
    subscribeSimple(Single.wrap(single), success, error)
}

/**
 * [ProfileView.back] with the parameter name presenters pass by name.
 */
fun ProfileView.back(withRefresh: Boolean) {
    // This resolves to the member back, since members take precedence over extensions.
    back(withRefresh)
}
