/*
 * Kotlin lazy initializer that builds a RequestMapper with argument 4; ServiceHolder's clientLazy
 * runs it once, on first access.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HttpClientFactory extends Lambda implements Function0 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public HttpClientFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RequestMapper(4);
    }
}
