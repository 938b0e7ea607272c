package repository;

import app.chatsync.CallbackHandler;
import app.network.ApiClient;
import app.network.ServiceHolder;
import app.profile.StateFlows;
import com.quanedor.domain.data.entity.main.RequestBody;
import com.quanedor.domain.data.entity.main.profile.BidData;
import contract.Mapper;
import java.util.List;
import q9.j_2;
import ra.p_2;

/**
 * Turns request parameters into a bid list request made through the shared service.
 */
public final class BidListLoader implements Mapper {

    public final StateFlows schedulers;
    public final boolean forceRefresh;
    public final p_2<ApiClient, RequestBody, j_2<List<BidData>>> fetchBids;

    public BidListLoader(
            StateFlows schedulers,
            boolean forceRefresh,
            p_2<? super ApiClient, ? super RequestBody, ? extends j_2<List<BidData>>> fetchBids
    ) {
        w.e_2.j(schedulers, "schedulers");

        this.schedulers = schedulers;
        this.forceRefresh = forceRefresh;
        // The double cast only drops the wildcard bounds; nothing is converted at runtime.
        this.fetchBids =
                (p_2<ApiClient, RequestBody, j_2<List<BidData>>>)
                        (Object) fetchBids;
    }

    @Override
    public j_2 map(Object o) {
        RequestBody params = (RequestBody) o;

        w.e_2.j(params, "params");

        // The service comes from ServiceHolder at call time; the result passes through g with the
        // success scheduler, then to a CallbackHandler bound to this loader.
        return fetchBids.d(ServiceHolder.getService(), params)
                .g(schedulers.getSuccess())
                .c(
                        new CallbackHandler(this)

                );
    }

}
