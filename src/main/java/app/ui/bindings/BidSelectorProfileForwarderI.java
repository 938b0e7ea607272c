package app.ui.bindings;

import com.quanedor.custom_view.BidSelector;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

/**
 * Forwards a profile to the selector's onProfileAccept callback. A null profile fails the argument
 * check, and an unset callback is skipped.
 */
public final class BidSelectorProfileForwarderI extends sa.k_2 implements ra.l_2 {

    public final BidSelector selector;

    public BidSelectorProfileForwarderI(BidSelector selector) {
        super(1);
        this.selector = selector;
    }

    public final void invoke(ProfileData it) {
        w.e_2.j(it, "it");
        ra.l_2 on = selector.onProfileAccept;
        if (on != null) {
            on.c(it);
        }
    }

    @Override
    public Object c(Object value) {
        invoke((ProfileData) value);
        return ia.j_2.a;
    }

}
