package app.network.request;

import q9.j_2;

/**
 * B is the body passed to execute; T is its result type.
 */
public interface Request<B, T> {
	abstract j_2<T> execute(B data);
}
