/*
 * Holds a client and a RequestBody. Each invoke requests incoming friend proposals, with the
 * body's id in the path and offset and search in the query.
 */
package app.network;

import com.quanedor.domain.data.entity.main.RequestBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IncomingBidsCall extends Lambda implements Function0 {
    public final RequestBody request;
    public final ApiClient repository;

    @Override
    public Object invoke() {
        return this.repository.api.getIncomingBids(this.request.getId(), this.request.getOffset(), this.request.getSearch());
    }

    public IncomingBidsCall(ApiClient apiClient, RequestBody requestBody) {
        super(0);
        this.request = requestBody;
        this.repository = apiClient;
    }
}
