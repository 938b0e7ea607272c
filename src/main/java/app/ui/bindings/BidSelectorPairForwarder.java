package app.ui.bindings;

import com.quanedor.custom_view.BidSelector;

/**
 * Passes a complaint's reason and entity strings to the selector's onComplaint callback. Both must
 * be non-null, and an unset callback is skipped.
 */
public final class BidSelectorPairForwarder extends sa.k_2 implements ra.p_2 {

    public final BidSelector selector;

    public BidSelectorPairForwarder(BidSelector selector) {
        super(2);
        this.selector = selector;
    }

    public final void invoke(String reason, String entity) {
        w.e_2.j(reason, "reason");
        w.e_2.j(entity, "entity");
        ra.p_2 on = selector.onComplaint;
        if (on != null) {
            on.d(reason, entity);
        }
    }

    @Override
    public Object d(Object first, Object second) {
        invoke((String) first, (String) second);
        return ia.j_2.a;
    }

}
