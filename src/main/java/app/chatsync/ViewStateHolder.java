/*
 * No-argument lambda that creates a new ScreenState on each invoke; AppDependencies' Lazy keeps
 * the first one as the shared ProfileView.
 */
package app.chatsync;

public final class ViewStateHolder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public ViewStateHolder() {
        super(0);
    }

    @Override
    public ScreenState invoke() {
        return new ScreenState();
    }

    public static final ViewStateHolder INSTANCE = new ViewStateHolder();
}
