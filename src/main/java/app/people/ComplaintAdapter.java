package app.people;

import app.adapter.BindingAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ui.base.Screen;

/**
 * A list adapter whose rows show the complaint popup; PopupItemClickListener hands the chosen
 * reason id and the reported item's id to {@link #onComplaint}. By default onComplaint forwards
 * to {@link #complaintListener()}, so a subclass that keeps its callback in a field of its own
 * (GroupsListAdapter.onComplaintSubmit) only returns that field there.
 */
public abstract class ComplaintAdapter extends BindingAdapter {

    /** Gets the chosen complaint reason id and the reported item's id. */
    public Function2<? super String, ? super String, Unit> onComplaint = new ComplaintForwarder(this);

    public ComplaintAdapter() {
        super();
    }

    public ComplaintAdapter(Screen<?> screen) {
        super(screen);
    }

    /** The subclass's own complaint callback that the default onComplaint forwards to; may be null. */
    public Function2<? super String, ? super String, Unit> complaintListener() {
        // Null by default, so the default onComplaint does nothing until a subclass overrides
        // this.
        return null;
    }

    /** Default onComplaint: calls the owner's complaintListener() when it is set. */
    private static final class ComplaintForwarder extends Lambda implements Function2 {
        /**
         * Strong reference to the adapter, held for as long as onComplaint keeps this forwarder.
         */
        private final ComplaintAdapter owner;

        ComplaintForwarder(ComplaintAdapter owner) {
            super(2);
            this.owner = owner;
        }

        @Override
        public Object invoke(Object reason, Object entity) {
            // Read on each complaint, not at construction, so a subclass field set after the base
            // constructor has run is still used.
            Function2 listener = owner.complaintListener();
            if (listener != null) {
                listener.invoke(reason, entity);
            }
            // Returns Unit even when no listener is set, so a complaint is silently dropped.
            return Unit.INSTANCE;
        }
    }
}
