/*
 * Captures a client and a group id; each invoke returns a new Single listing that group's users,
 * so the call can be repeated.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupUsersCall extends Lambda implements Function0 {
    public final String groupId;
    public final ApiClient repository;

    @Override
    public Object invoke() {
        return this.repository.api.getGroupUsers(this.groupId);
    }

    public GroupUsersCall(ApiClient apiClient, String groupId) {
        super(0);
        this.groupId = groupId;
        this.repository = apiClient;
    }
}
