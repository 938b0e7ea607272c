package app.chatsync;

/**
 * Each call creates a new ScreenState; the lazy wrapper keeps one.
 */
public final class ViewStateHolder extends sa.k_2 implements ra.a_2 {

    public ViewStateHolder() {
        super(0);
    }

    @Override
    public ScreenState b() {
        return new ScreenState();
    }

    public static final ViewStateHolder INSTANCE = new ViewStateHolder();
}
