/*
 * Loads a list of bids through the Request interface. execute casts its argument to RequestBody,
 * calls the injected fetchBids with the service obtained from ServiceHolder at call time, and
 * moves the subscription to the io scheduler. The result is mapped through a CallbackHandler bound
 * to this loader. The incoming flag is only stored here.
 */
package repository;

import app.chatsync.CallbackHandler;
import app.network.ApiClient;
import app.network.ServiceHolder;
import app.profile.StateFlows;
import com.quanedor.domain.data.entity.main.RequestBody;
import com.quanedor.domain.data.entity.main.profile.BidData;
import app.network.request.Request;
import java.util.List;
import io.reactivex.Single;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BidListLoader implements Request {

    public final StateFlows schedulers;
    public final boolean incoming;
    public final Function2<ApiClient, RequestBody, Single<List<BidData>>> fetchBids;

    public BidListLoader(
            StateFlows schedulers,
            boolean incoming,
            Function2<? super ApiClient, ? super RequestBody, ? extends Single<List<BidData>>> fetchBids
    ) {
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");

        this.schedulers = schedulers;
        this.incoming = incoming;
        // The cast through Object narrows the wildcard function type to the field's exact type.
        // Generics are erased, so no check happens at runtime.
        this.fetchBids =
                (Function2<ApiClient, RequestBody, Single<List<BidData>>>)
                        (Object) fetchBids;
    }

    @Override
    public Single execute(Object o) {
        // An argument of another type fails here with ClassCastException. A null argument passes
        // the cast and is rejected by the check below.
        RequestBody params = (RequestBody) o;

        Intrinsics.checkNotNullParameter(params, "params");

        // The service comes from ServiceHolder at call time; the result passes through subscribeOn with the
        // io scheduler, then to a CallbackHandler bound to this loader.
        return fetchBids.invoke(ServiceHolder.getService(), params)
                .subscribeOn(schedulers.getIoScheduler())
                .map(
                        new CallbackHandler(this)

                );
    }

}
