package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred getCitiesWithUsers call; the key and flag are fixed at construction and passed in that
 * order.
 */
public final class ToggleCall extends Lambda<Object> implements Function0<Object> {
    public final boolean flag;
    public final String key;
    public final ApiClient repository;

    public ToggleCall(ApiClient apiClient, String str, boolean z) {
        super(0);
        this.repository = apiClient;
        this.key = str;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        return this.repository.api.getCitiesWithUsers(this.key, this.flag);
    }
}
