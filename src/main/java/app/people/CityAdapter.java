/*
 * Shows a list of cities as radio-button rows and lets one of them be marked selected. The adapter
 * creates an empty list, registers itself with the view as the cities state and asks the view to
 * load, so the list is filled from outside through getCities. Each bind sets a row's text and
 * checked state from its City and attaches a CitySelectClickListener that moves the selection.
 */
package app.people;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.City;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseAdapter;
import app.binding.RadioBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;
import ui.contract.CitiesState;
import ui.contract.CitiesView;
import androidx.viewbinding.ViewBinding;

public final class CityAdapter extends BaseAdapter implements CitiesState
{
    public List<City> cities;

    public CityAdapter(final CitiesView view) {
        super(view);
        // Created before the two calls below so the list already exists when the view reaches it
        // through getCities.
        this.cities = (List<City>)new ArrayList();
        // The presenter loads the cities into this adapter's list.
        view.attachCities(this);
        view.loadCities();
    }

    @Override
    public List<City> getCities() {
        return this.cities;
    }

    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    @Override
    public ViewBinding createViewHolder(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        final View inflate = this.getInflater(viewGroup).inflate(R.layout.item_test, viewGroup, false);
        final int radioButtonId = R.id.radioButton;
        final RadioButton radioButtonView = (RadioButton)ViewUtils.findDescendantView(inflate, radioButtonId);
        // If the layout lacks the radio button the row cannot be bound, and the
        // NullPointerException names the missing resource.
        if (radioButtonView != null) {
            return new RadioBinding((ConstraintLayout)inflate, radioButtonView);
        }
        final String resourceName = inflate.getResources().getResourceName(radioButtonId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void bindViewHolder(final ViewBinding viewBinding, final int position) {
        final RadioBinding radioBinding = (RadioBinding)viewBinding;
        Intrinsics.checkNotNullParameter(radioBinding, "<this>");
        final City city = this.cities.get(position);
        radioBinding.radioButton.setText(city.getName());
        // The checked state is set on every bind so a reused row never keeps the previous city's
        // state.
        radioBinding.radioButton.setChecked(city.isSelected());
        final RadioButton radioButton = radioBinding.radioButton;
        Intrinsics.checkNotNullExpressionValue(radioButton, "radioButton");
        // A fresh listener on each bind captures this row's position and City.
        radioButton.setOnClickListener((View.OnClickListener)new CitySelectClickListener(position, this, city));
    }
}
