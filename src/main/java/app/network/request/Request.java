/*
 * Async request turning a body of type B into a Single of T.
 */
package app.network.request;

import io.reactivex.Single;

public interface Request<B, T> {
	abstract Single<T> execute(B data);
}
