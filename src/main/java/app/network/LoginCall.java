/*
 * Holds a client and a JSON login body; each invoke posts the same body again and returns a new
 * Single of AuthRes.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.gson.JsonElement;

public final class LoginCall extends Lambda implements Function0 {
    public final JsonElement request;
    public final ApiClient repository;

    @Override
    public Object invoke() {
        return this.repository.api.login(this.request);
    }

    public LoginCall(ApiClient apiClient, JsonElement body) {
        super(0);
        this.request = body;
        this.repository = apiClient;
    }
}
