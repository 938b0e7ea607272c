package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.base.Screen;

/**
 * RecyclerView adapter whose rows are view bindings: a subclass inflates a row's binding in
 * onCreateViewHolder(ViewGroup) and fills it in onBindViewHolder(ViewBinding, int). A list screen's
 * adapter also holds the screen's presenter, which its rows call back.
 */
public abstract class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.Holder> {

    /** The list screen's presenter; null for an adapter made without one. */
    public final Screen<?> callback;
    /** The same presenter, under the name some rows read it by. */
    public final Screen<?> view;

    /**
     * No presenter: callback and view are both null.
     */
    public BindingAdapter() {
        this(null);
    }

    /**
     * callback and view always hold the same screen, so either one can be read.
     */
    public BindingAdapter(Screen<?> screen) {
        this.callback = screen;
        this.view = screen;
    }

    public final Screen<?> getView() {
        return view;
    }

    /** The inflater of the list's context. */
    public final LayoutInflater layoutInflater(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return LayoutInflater.from(parent.getContext());
    }

    /**
     * Called once for each new holder; the returned binding's root becomes that row's view.
     */
    public abstract ViewBinding onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewBinding binding, int position);

    /**
     * viewType is ignored: every row gets its binding from onCreateViewHolder(ViewGroup).
     */
    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new Holder(onCreateViewHolder(parent));
    }

    /**
     * Passes the row's binding, not the holder, to the subclass; position is passed unchanged.
     */
    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        onBindViewHolder(holder.binding, position);
    }

    /** Holds a row's binding; the row view is the binding's root. */
    public static final class Holder extends RecyclerView.ViewHolder {

        public final ViewBinding binding;

        public Holder(ViewBinding binding) {
            // The binding's root becomes the holder's itemView, so the binding must exist before
            // the holder is made.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
