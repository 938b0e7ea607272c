package action;

import app.network.ApiClient;
import app.network.request.ScheduledRequest;
import app.profile.StateFlows;
import io.reactivex.Single;
import kotlin.jvm.functions.Function2;

/**
 * An ActionSource that runs its call on the shared service through a ScheduledRequest.
 */
public final class ActionImpl<I, O> implements ActionSource<I, O> {
    public final ScheduledRequest<I, O> request;

    /**
     * call takes the ApiClient first and the input second; ScheduledRequest gets it together with
     * schedulers.
     */
    public ActionImpl(StateFlows schedulers, Function2<? super ApiClient, ? super I, ? extends Single<O>> call) {
        this.request = new ScheduledRequest<>(schedulers, call);
    }

    @Override
    public Single<O> execute(I data) {
        // Every execute goes through the one request built in the constructor.
        return request.execute(data);
    }
}
