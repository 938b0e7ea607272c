package com.quanedor.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.people.ProfileAdapter;
import app.ui.bindings.BidSelectorClickListener;
import app.ui.bindings.BidSelectorIndexForwarder;
import app.ui.bindings.BidSelectorPairForwarder;
import app.ui.bindings.BidSelectorProfileForwarderH;
import app.ui.bindings.BidSelectorProfileForwarderI;
import app.ui.bindings.BidSelectorProfileForwarderJ;
import app.ui.bindings.BidSelectorProfileForwarderK;
import app.ui.bindings.BidSelectorIncomingAdapterSupplier;
import app.ui.bindings.BidSelectorOutgoingAdapterSupplier;

import com.quanedor.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The friend-request tab: a row of two options (incoming, outgoing requests) over the list of
 * requests. Each option has its own list adapter, made on first use; choosing an option shows its
 * adapter and reports it through onOptionSelect (true for incoming), so the presenter fills an
 * empty one. The row buttons of the lists are forwarded to the listener fields below.
 */
public final class BidSelector extends LinearLayout {

  /** The two kinds of friend requests the selector switches between. */
  public enum Option {
    /**
     * Order matters only for the checks against INCOMING and OUTGOING; nothing reads ordinals
     * here.
     */
    INCOMING,
    OUTGOING
  }

  /** Called with (incoming, adapter) when an option is chosen. */
  public Function2 onOptionSelect;

  /** Called with the position of each bound row. */
  public Function1 onPositionBound;

  /** Called with the person whose incoming request is approved. */
  public Function1 onApproveBid;

  /** Called with the person whose outgoing request is cancelled. */
  public Function1 onCancelBid;

  /** Called with the person whose incoming request is declined. */
  public Function1 onRejectBid;

  /** Called with the person whose row is clicked. */
  public Function1 onOpenProfile;

  /** Called with (reason, user id) when a complaint is sent about a person. */
  public Function2 onSendComplaint;

  /** The incoming requests' adapter, made on first use. */
  private final Lazy<ProfileAdapter> incomingAdapter = LazyKt.lazy(new BidSelectorIncomingAdapterSupplier(this));

  /** The outgoing requests' adapter, made on first use. */
  private final Lazy<ProfileAdapter> outgoingAdapter = LazyKt.lazy(new BidSelectorOutgoingAdapterSupplier(this));

  /**
   * Null until setup runs; markSelected depends on it.
   */
  private RecyclerView list;

  /**
   * Null before setup, which getAdapter treats as INCOMING.
   */
  private Option selected;

  private Button incomingButton;

  private Button outgoingButton;

  public BidSelector(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Vertical: the option row above the list.
    setOrientation(VERTICAL);
  }

  /** Builds the option row and the list once; later calls do nothing. */
  public void setup() {
    // incomingButton is set only below, so a non-null value means setup has already run.
    if (incomingButton != null) {
      return;
    }
    LinearLayout options = new LinearLayout(getContext());
    options.setOrientation(HORIZONTAL);
    options.setGravity(Gravity.CENTER);
    incomingButton = optionButton(R.string.bid_incoming, Option.INCOMING);
    outgoingButton = optionButton(R.string.bid_outgoing, Option.OUTGOING);
    // Zero width with weight 1 splits the row evenly between the two options.
    options.addView(incomingButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    options.addView(outgoingButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    addView(options, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    list = new RecyclerView(getContext());
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    // Zero height with weight 1 gives the list all the height left under the row.
    addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    // Must come after the list and both buttons exist, because markSelected uses all three. This
    // sets the incoming adapter without calling onOptionSelect.
    markSelected(Option.INCOMING);
  }

  /** The adapter of the selected option's list (incoming until an option is chosen). */
  public ProfileAdapter getAdapter() {
    // Reading the Lazy value builds that adapter on first use. Each later read returns the same
    // instance.
    return selected == Option.OUTGOING ? outgoingAdapter.getValue() : incomingAdapter.getValue();
  }

  /** Makes the list adapter whose row callbacks forward to the selector's listener fields. */
  public static ProfileAdapter createAdapter(BidSelector selector) {
    // The forwarders must follow the order of ProfileAdapter's constructor parameters. Each one
    // passes one kind of row event to one listener field of this selector.
    return new ProfileAdapter(new BidSelectorIndexForwarder(selector),
        new BidSelectorProfileForwarderI(selector), new BidSelectorProfileForwarderJ(selector),
        new BidSelectorProfileForwarderK(selector), new BidSelectorProfileForwarderH(selector),
        new BidSelectorPairForwarder(selector));
  }

  /** Selects the option (unless it already is) and reports it through onOptionSelect. */
  public static void onOptionClick(BidSelector selector, Option option) {
    // A click on the option already selected does nothing and reports nothing.
    if (selector.selected == option) {
      return;
    }
    // Marked before reporting, so getAdapter inside the callback returns the new option's adapter.
    selector.markSelected(option);
    Function2 listener = selector.onOptionSelect;
    // With no listener set, the switch still happens but goes unreported.
    if (listener != null) {
      listener.invoke(option == Option.INCOMING, selector.getAdapter());
    }
  }

  private Button optionButton(int textResId, Option option) {
    Button button = new Button(getContext());
    button.setText(textResId);
    button.setBackgroundResource(R.drawable.bg_bid_option);
    // The listener holds the option, and clicks go through onOptionClick.
    button.setOnClickListener(new BidSelectorClickListener(this, option));
    return button;
  }

  /**
   * Must not run before setup, since the list and both buttons are null until then.
   */
  private void markSelected(Option option) {
    selected = option;
    // The same adapter instance returns on every switch, so whatever rows it holds are still
    // there.
    list.setAdapter(getAdapter());
    incomingButton.setSelected(option == Option.INCOMING);
    outgoingButton.setSelected(option == Option.OUTGOING);
  }
}
