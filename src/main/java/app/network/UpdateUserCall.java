package app.network;

import java.util.List;

/**
 * Deferred call that sends the multipart profile update.
 */
public final class UpdateUserCall extends sa.k_2 implements ra.a_2 {
    public final List<eb.a0_2.c_2> $parts;
    public final ApiClient this$0;

    @Override
    public Object b() {
        return this.this$0.api.updateUser(this.$parts);
    }

    public UpdateUserCall(ApiClient apiClient, List<eb.a0_2.c_2> list) {
        super(0);
        this.$parts = list;
        this.this$0 = apiClient;
    }
}
