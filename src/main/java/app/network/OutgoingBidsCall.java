/*
 * Defers getOutgoingBids, with every argument drawn from one RequestBody.
 */
package app.network;

import com.quanedor.domain.data.entity.main.RequestBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OutgoingBidsCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final RequestBody request;

    public OutgoingBidsCall(ApiClient apiClient, RequestBody requestBody) {
        super(0);
        this.repository = apiClient;
        this.request = requestBody;
    }

    @Override
    public final Object invoke() {
        // Unlike getUsers, the id comes first, followed by offset and search. The getters are
        // evaluated at invoke time, and a null request throws here.
        return this.repository.api.getOutgoingBids(this.request.getId(), this.request.getOffset(), this.request.getSearch());
    }
}
