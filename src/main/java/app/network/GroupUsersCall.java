package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred call that lists the members of a group.
 */
public final class GroupUsersCall extends Lambda implements Function0 {
    public final String $userId;
    public final ApiClient this$0;

    @Override
    public Object invoke() {
        return this.this$0.api.getGroupUsers(this.$userId);
    }

    public GroupUsersCall(ApiClient apiClient, String str) {
        super(0);
        this.$userId = str;
        this.this$0 = apiClient;
    }
}
