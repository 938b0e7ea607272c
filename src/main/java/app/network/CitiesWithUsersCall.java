/*
 * Defers getCitiesWithUsers until invoke, which hands it the stored key and boolean flag in that
 * order. The call goes through the api field of the stored ApiClient.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CitiesWithUsersCall extends Lambda<Object> implements Function0<Object> {
    public final boolean flag;
    public final String key;
    public final ApiClient repository;

    public CitiesWithUsersCall(ApiClient apiClient, String key, boolean flag) {
        super(0);
        this.repository = apiClient;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getCitiesWithUsers(this.key, this.flag);
    }
}
