package app.ui.bindings;

import com.quanedor.custom_view.BidSelector;

/**
 * Forwards a selected position to the selector's onPositionBound callback; does nothing while
 * that callback is null.
 */
public final class BidSelectorIndexForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final BidSelector selector;

    public BidSelectorIndexForwarder(BidSelector selector) {
        super(1);
        this.selector = selector;
    }

    public final void invoke(int it) {
        kotlin.jvm.functions.Function1 on = selector.onPositionBound;
        if (on != null) {
            on.invoke(it);
        }
    }

    @Override
    public Object invoke(Object value) {
        // The boxed argument must be a Number; anything else throws ClassCastException before the
        // callback runs.
        invoke(((Number) value).intValue());
        return kotlin.Unit.INSTANCE;
    }

}
