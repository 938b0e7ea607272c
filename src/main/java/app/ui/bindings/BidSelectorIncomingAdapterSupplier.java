/*
 * Zero-argument Kotlin function that calls BidSelector.createAdapter for its selector each time
 * invoke runs; newAdapter returns the same result through invoke.
 */
package app.ui.bindings;

import com.quanedor.custom_view.BidSelector;

public final class BidSelectorIncomingAdapterSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final BidSelector selector;

    public BidSelectorIncomingAdapterSupplier(BidSelector selector) {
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
