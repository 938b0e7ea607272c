package app.ui.bindings;

import com.quanedor.custom_view.BidSelector;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

/**
 * Forwards a profile to the selector's onApproveBid callback. A null profile fails the argument
 * check, and an unset callback is skipped.
 */
public final class BidSelectorProfileForwarderI extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final BidSelector selector;

    public BidSelectorProfileForwarderI(BidSelector selector) {
        super(1);
        this.selector = selector;
    }

    public final void invoke(ProfileData it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        kotlin.jvm.functions.Function1 on = selector.onApproveBid;
        if (on != null) {
            on.invoke(it);
        }
    }

    @Override
    public Object invoke(Object value) {
        invoke((ProfileData) value);
        return kotlin.Unit.INSTANCE;
    }

}
