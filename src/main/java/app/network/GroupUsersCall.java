package app.network;

/**
 * Deferred call that lists the members of a group.
 */
public final class GroupUsersCall extends sa.k_2 implements ra.a_2 {
    public final String $userId;
    public final ApiClient this$0;

    @Override
    public Object b() {
        return this.this$0.api.getGroupUsers(this.$userId);
    }

    public GroupUsersCall(ApiClient apiClient, String str) {
        super(0);
        this.$userId = str;
        this.this$0 = apiClient;
    }
}
