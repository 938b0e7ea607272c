package app.ui.bindings;

import android.view.View;

import com.quanedor.custom_view.BidSelector;

/**
 * Click listener bound to one option. Every click hands that option to BidSelector.onOptionClick.
 */
public final class BidSelectorClickListener implements View.OnClickListener {

    public final BidSelector selector;
    public final BidSelector.Option listener;

    public BidSelectorClickListener(BidSelector selector, BidSelector.Option listener) {
        this.selector = selector;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        BidSelector.onOptionClick(selector, listener);
    }

}
