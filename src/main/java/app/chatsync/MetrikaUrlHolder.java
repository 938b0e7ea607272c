/*
 * No-argument lambda that returns a fixed base URL; AppDependencies caches it in a Lazy for
 * getMetrikaUrl.
 */
package app.chatsync;

public final class MetrikaUrlHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public MetrikaUrlHolder() {
        super(0);
    }

    @Override
    public String invoke() {
        return "https://api-metrika.yandex.net/";
    }

    public static final MetrikaUrlHolder INSTANCE = new MetrikaUrlHolder();
}
