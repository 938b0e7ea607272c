package ui.base;

/**
 * The list state of a list screen: the RecyclerView adapter that holds the list, which the
 * presenter changes and then tells to redraw. RecyclerView.Adapter supplies the notify methods;
 * the default methods are the names some presenters call them by.
 */
public interface ScreenState {

    void notifyDataSetChanged();

    /**
     * Call these after changing the list. Insert positions count in the new list; a removed
     * position is where the item was before.
     */
    void notifyItemChanged(int position);

    void notifyItemRangeInserted(int positionStart, int itemCount);

    void notifyItemRemoved(int position);

    /** Redraws the whole list. */
    default void refresh() {
        notifyDataSetChanged();
    }

    /** Redraws the whole list. */
    default void reset() {
        notifyDataSetChanged();
    }

    /** Redraws the whole list. */
    default void notifyChanged() {
        notifyDataSetChanged();
    }

    /**
     * positionStart is the first new item's position in the list after insertion.
     */
    default void notifyRangeInserted(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    default void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Only notifies; the item must already be gone from the list.
     */
    default void removeAt(int position) {
        notifyItemRemoved(position);
    }
}
