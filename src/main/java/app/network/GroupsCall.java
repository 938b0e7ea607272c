/*
 * Holds a client and a RequestBody. Each invoke builds a fresh groups query from offset, search
 * and cityId, so the same page can be requested again.
 */
package app.network;

import com.quanedor.domain.data.entity.main.RequestBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupsCall extends Lambda implements Function0 {
    public final RequestBody request;
    public final ApiClient repository;

    @Override
    public Object invoke() {
        return this.repository.api.getGroups(this.request.getOffset(), this.request.getSearch(), this.request.getCityId());
    }

    public GroupsCall(ApiClient apiClient, RequestBody requestBody) {
        super(0);
        this.request = requestBody;
        this.repository = apiClient;
    }
}
