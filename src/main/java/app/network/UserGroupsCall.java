/*
 * Defers getUserGroups, passing four values from a RequestBody in this order: id, offset, search
 * and city id.
 */
package app.network;

import com.quanedor.domain.data.entity.main.RequestBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserGroupsCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final RequestBody request;

    public UserGroupsCall(ApiClient apiClient, RequestBody requestBody) {
        super(0);
        this.repository = apiClient;
        this.request = requestBody;
    }

    @Override
    public final Object invoke() {
        // All four getters run at invoke time, so a null request fails here rather than in the
        // constructor.
        return this.repository.api.getUserGroups(this.request.getId(), this.request.getOffset(), this.request.getSearch(), this.request.getCityId());
    }
}
