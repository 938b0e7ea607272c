package app.network;

import com.quanedor.domain.data.entity.main.RequestBody;

/**
 * Deferred call that loads the signed-in user's friends, filtered by search and city.
 */
public final class MyFriendsCall extends sa.k_2 implements ra.a_2 {
    public final RequestBody $request;
    public final ApiClient this$0;

    @Override
    public Object b() {
        return this.this$0.api.getMyFriends(this.$request.getOffset(), this.$request.getSearch(), this.$request.getCityId());
    }

    public MyFriendsCall(ApiClient apiClient, RequestBody requestBody) {
        super(0);
        this.$request = requestBody;
        this.this$0 = apiClient;
    }
}
