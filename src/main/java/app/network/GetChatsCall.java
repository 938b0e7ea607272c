/*
 * Defers getChats, passing it the offset, search and group-chat flag taken from a RequestBody.
 */
package app.network;

import com.quanedor.domain.data.entity.main.RequestBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GetChatsCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    public final RequestBody request;

    public GetChatsCall(ApiClient apiClient, RequestBody requestBody) {
        super(0);
        this.repository = apiClient;
        this.request = requestBody;
    }

    @Override
    public final Object invoke() {
        // The getters run here, at invoke time. A null request therefore fails only now, and any
        // change made to the request before invoke is what gets sent.
        return this.repository.api.getChats(this.request.getOffset(), this.request.getSearch(), this.request.isGroupChat());
    }
}
