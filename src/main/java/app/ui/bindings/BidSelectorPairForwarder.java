package app.ui.bindings;

import com.quanedor.custom_view.BidSelector;

/**
 * Passes a complaint's reason and entity strings to the selector's onSendComplaint callback. Both must
 * be non-null, and an unset callback is skipped.
 */
public final class BidSelectorPairForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final BidSelector selector;

    public BidSelectorPairForwarder(BidSelector selector) {
        super(2);
        this.selector = selector;
    }

    public final void invoke(String reason, String entity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        kotlin.jvm.functions.Function2 on = selector.onSendComplaint;
        if (on != null) {
            on.invoke(reason, entity);
        }
    }

    @Override
    public Object invoke(Object first, Object second) {
        invoke((String) first, (String) second);
        return kotlin.Unit.INSTANCE;
    }

}
