/*
 * Moves the single selection in a CityAdapter's list to the tapped city. It finds the first city
 * already marked selected, clears it and redraws that row if it sits at another position, then
 * marks its own city selected.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.City;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class CitySelectClickListener implements View.OnClickListener {
    public final int position;
    public final CityAdapter adapter;
    public final City city;

    public CitySelectClickListener(final int position, final CityAdapter adapter, final City city) {
        this.position = position;
        this.adapter = adapter;
        this.city = city;
    }

    @Override
    public final void onClick(final View view) {
        System.out.println(Intrinsics.stringPlus("!!!!!!!!!! ", this.position));
        final Iterator<City> iterator = this.adapter.cities.iterator();
        // The index starts at -1 so the first item counted is 0; selectedIndex stays null when nothing is
        // selected.
        int index = -1;
        Number selectedIndex;
        while (true) {
            if (!iterator.hasNext()) {
                selectedIndex = null;
                break;
            }
            ++index;
            if (((City)iterator.next()).isSelected()) {
                selectedIndex = index;
                break;
            }
        }
        // Example: with cities A, B (selected) and C, tapping C at position 2 stops the loop at
        // index 1; 1 differs from 2, so B is cleared and row 1 redrawn, then C is marked selected.
        if (selectedIndex != null) {
            final int selected = selectedIndex.intValue();
            if (selected != this.position) {
                this.adapter.cities.get(selected).setSelected(false);
                this.adapter.notifyItemChanged(selected);
            }
        }
        this.city.setSelected(true);
    }
}
