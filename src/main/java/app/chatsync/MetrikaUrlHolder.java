package app.chatsync;

/**
 * Supplies the fixed base URL for metrics requests.
 */
public final class MetrikaUrlHolder extends sa.k_2 implements ra.a_2 {

    public MetrikaUrlHolder() {
        super(0);
    }

    @Override
    public String b() {
        return "https://api-metrika.yandex.net/";
    }

    public static final MetrikaUrlHolder INSTANCE = new MetrikaUrlHolder();
}
