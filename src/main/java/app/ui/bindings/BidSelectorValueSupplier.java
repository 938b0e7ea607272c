package app.ui.bindings;

import com.quanedor.custom_view.BidSelector;

/**
 * Supplies a new adapter from BidSelector.createAdapter for the given selector each time it is
 * invoked.
 */
public final class BidSelectorValueSupplier extends sa.k_2 implements ra.a_2 {

    public final BidSelector selector;

    public BidSelectorValueSupplier(BidSelector selector) {
        super(0);
        this.selector = selector;
    }

    public final Object invoke() {
        return BidSelector.createAdapter(selector);
    }

    @Override
    public Object b() {
        return invoke();
    }

}
