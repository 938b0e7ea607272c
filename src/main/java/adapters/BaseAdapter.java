/*
 * Renames BindingAdapter's two row hooks. BindingAdapter's RecyclerView callbacks end in
 * onCreateViewHolder(ViewGroup) and onBindViewHolder(ViewBinding, int). This class seals both and
 * forwards them to createViewHolder and bindViewHolder, so a subclass implements only those two.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.adapter.BindingAdapter;
import ui.base.Screen;

/**
 * BindingAdapter under the hook names some adapters implement: createViewHolder, bindViewHolder and
 * getInflater.
 */
public abstract class BaseAdapter extends BindingAdapter {

    public BaseAdapter() {
        super();
    }

    /**
     * Stores the screen's presenter in both BindingAdapter fields, callback and view, so a row can
     * call back through either name.
     */
    public BaseAdapter(Screen<?> screen) {
        super(screen);
    }

    public abstract ViewBinding createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(ViewBinding binding, int position);

    public final LayoutInflater getInflater(ViewGroup parent) {
        return layoutInflater(parent);
    }

    /**
     * Final, so no subclass can replace this forward and skip createViewHolder.
     */
    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(ViewBinding binding, int position) {
        bindViewHolder(binding, position);
    }
}
