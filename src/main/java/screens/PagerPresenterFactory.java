package screens;

import app.main.view.MainPagerPresenter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a new MainPresenter each time it is called. The single shared instance only
 * acts as the factory.
 */
public final class PagerPresenterFactory extends Lambda implements Function0 {
    public static final PagerPresenterFactory INSTANCE = new PagerPresenterFactory();

    public PagerPresenterFactory() {
        super(0);
    }

    @Override // Function0.invoke
    public Object invoke() {
        return new MainPagerPresenter();
    }
}
