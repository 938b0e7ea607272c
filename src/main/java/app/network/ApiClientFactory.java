/*
 * Kotlin Function0 that builds a new ApiClient on each invoke; ServiceHolder hands INSTANCE to
 * lazy, so one client is kept.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiClientFactory extends Lambda implements Function0 {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ApiClient();
    }
}
