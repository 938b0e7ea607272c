package app.ui.bindings;

import com.quanedor.custom_view.BidSelector;

/**
 * Forwards a selected position to the selector's onPositionSelected callback; does nothing while
 * that callback is null.
 */
public final class BidSelectorIndexForwarder extends sa.k_2 implements ra.l_2 {

    public final BidSelector selector;

    public BidSelectorIndexForwarder(BidSelector selector) {
        super(1);
        this.selector = selector;
    }

    public final void invoke(int it) {
        ra.l_2 on = selector.onPositionSelected;
        if (on != null) {
            on.c(it);
        }
    }

    @Override
    public Object c(Object value) {
        // The boxed argument must be a Number; anything else throws ClassCastException before the
        // callback runs.
        invoke(((Number) value).intValue());
        return ia.j_2.a;
    }

}
