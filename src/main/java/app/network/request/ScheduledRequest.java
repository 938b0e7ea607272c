/*
 * Generic Request whose execute delegates to requestFunction and returns that Single, subscribed
 * on the io scheduler from StateFlows.
 */
package app.network.request;

import app.network.ApiClient;
import app.network.ServiceHolder;

import app.profile.StateFlows;

import kotlin.jvm.functions.Function2;

import io.reactivex.Single;

/**
 * Wraps a request function so every call uses the shared service and the io scheduler.
 */
public final class ScheduledRequest<B, T> implements Request<B, T> {
	
	public final StateFlows schedulers;
	public final Function2<ApiClient, B, Single<T>> requestFunction;


	@Override
	public final Single<T> execute(final B body) {
		// The function runs on the calling thread when execute is called; only the subscription to
		// the returned Single moves to io.
		return requestFunction.invoke(ServiceHolder.getService(), body).subscribeOn(schedulers.getIoScheduler());
	}

	public ScheduledRequest(final StateFlows schedulers, final Function2<? super ApiClient, ? super B, ? extends Single<T>> requestFunction) {
		super();
		this.schedulers = schedulers;
		this.requestFunction = (Function2<ApiClient, B, Single<T>>) (Function2) requestFunction;
	}
}
