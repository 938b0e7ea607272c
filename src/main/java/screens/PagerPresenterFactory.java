package screens;

import mainpager.MainPagerPresenterImpl;

import sa.k_2;

/**
 * Supplies a new MainPagerPresenterImpl each time it is called. The single shared instance only
 * acts as the factory.
 */
public final class PagerPresenterFactory extends k_2 implements ra.a_2 {
    public static final PagerPresenterFactory INSTANCE = new PagerPresenterFactory();

    public PagerPresenterFactory() {
        super(0);
    }

    @Override // ra.a_2
    public Object b() {
        return new MainPagerPresenterImpl();
    }
}
