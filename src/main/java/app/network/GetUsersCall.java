/*
 * Defers getUsers, taking the offset, search text and city id from a RequestBody.
 */
package app.network;

import com.quanedor.domain.data.entity.main.RequestBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetUsersCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final RequestBody request;

    public GetUsersCall(ApiClient apiClient, RequestBody requestBody) {
        super(0);
        this.repository = apiClient;
        this.request = requestBody;
    }

    @Override
    public final Object invoke() {
        // Arguments go in the order offset, search, city id. The getters are read here, so the
        // request's values at invoke time are the ones passed.
        return this.repository.api.getUsers(this.request.getOffset(), this.request.getSearch(), this.request.getCityId());
    }
}
