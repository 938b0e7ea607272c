package app.ui.bindings;

import com.quanedor.custom_view.BidSelector;

/**
 * Builds an adapter for the selector on each call, the same way as BidSelectorIncomingAdapterSupplier.
 */
public final class BidSelectorOutgoingAdapterSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * This works the same as the incoming supplier; both call BidSelector.createAdapter.
     */
    public final BidSelector selector;

    public BidSelectorOutgoingAdapterSupplier(BidSelector selector) {
        super(0);
        this.selector = selector;
    }

    public final Object invoke() {
        return BidSelector.createAdapter(selector);
    }

    @SuppressWarnings("unused")
    public Object newAdapter() {
        return invoke();
    }

}
