/*
 * Holds a client and a RequestBody. Each invoke lists the friends of the user whose id the body
 * holds, paged by offset and filtered by search.
 */
package app.network;

import com.quanedor.domain.data.entity.main.RequestBody;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserFriendsCall extends Lambda implements Function0 {
    public final RequestBody request;
    public final ApiClient repository;

    @Override
    public Object invoke() {
        return this.repository.api.getUserFriends(this.request.getId(), this.request.getOffset(), this.request.getSearch());
    }

    public UserFriendsCall(ApiClient apiClient, RequestBody requestBody) {
        super(0);
        this.request = requestBody;
        this.repository = apiClient;
    }
}
