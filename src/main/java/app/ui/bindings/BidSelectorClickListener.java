/*
 * Click listener bound to one selector and one option; each click passes both to
 * BidSelector.onOptionClick and ignores the clicked view.
 */
package app.ui.bindings;

import android.view.View;

import com.quanedor.custom_view.BidSelector;

public final class BidSelectorClickListener implements View.OnClickListener {

    public final BidSelector selector;
    public final BidSelector.Option option;

    public BidSelectorClickListener(BidSelector selector, BidSelector.Option option) {
        this.selector = selector;
        this.option = option;
    }

    @Override
    public final void onClick(View it) {
        BidSelector.onOptionClick(selector, option);
    }

}
