package app.ui.bindings;

import com.quanedor.custom_view.BidSelector;

/**
 * Builds an adapter for the selector on each call, the same way as BidSelectorValueSupplier.
 */
public final class BidSelectorValueSupplierB extends sa.k_2 implements ra.a_2 {

    public final BidSelector selector;

    public BidSelectorValueSupplierB(BidSelector selector) {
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
