/*
 * Lets the user pick one city from a list the presenter supplies; search, back and apply are
 * handled by separate listener classes. Each time the list is rebuilt, a select-all row comes
 * first, followed by one radio button and divider per city. Tapping a row stores its city in
 * selectedCity, and the select-all row also asks the presenter to apply at once. finishWithResult
 * returns selectedCity to the caller. The presenter is configured from the "selected", "has_event"
 * and "has_group" extras, read on first use.
 */
package com.quanedor.ui.pickers;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.base.BaseMvpActivity;

import city.CityPresenter;
import city.CityPresenterImpl;
import city.CityView;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.Country;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.Unit;

import app.binding.PickerBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import kotlin.LazyKt;

import listeners.CityApplyListener;
import listeners.CityBackListener;
import listeners.CitySearchWatcher;

import kotlin.math.MathKt;

import app.util.ViewUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Activity to pick a city
 */
public final class CityActivity extends BaseMvpActivity<CityPresenter, CityView, ViewBinding> implements CityView {
    public final Lazy lazyPresenter;
    /**
     * Starts with the same values as the select-all row, so finishing before any tap returns that
     * placeholder city.
     */
    public City selectedCity = new City("", "Город", "", new Country());

    public CityActivity() {
        this.lazyPresenter = LazyKt.lazy(new CityPresenterFactory());
    }

    @Override
    public CityPresenter createPresenter() {
        return (CityPresenterImpl) this.lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return PickerBinding.inflate(inflater);
    }

    @Override
    public Unit initViews() {
        PickerBinding binding = (PickerBinding) this.binding;
        if (binding != null) {
            TextView titleView = binding.pickerTitleTv;
            ViewUtils.setTextFromResource(titleView, R.string.title_city);
            View backButton = binding.pickerBackIb;
            backButton.setOnClickListener(new CityBackListener(this));
            EditText searchField = binding.pickerSv;
            searchField.addTextChangedListener(new CitySearchWatcher(this));
            View applyButton = binding.pickerApply;
            applyButton.setOnClickListener(new CityApplyListener(this));
            RadioGroup optionGroup = binding.pickerRg;
            // Before any data arrives, the group holds only the select-all row.
            this.addCityOption(optionGroup, new City("", "Город", "", new Country()), true);
        }

        return Unit.INSTANCE;
    }

    /**
     * Clears the group, re-adds the select-all row, then appends the cities in list order. With
     * three cities the group ends with eight children, one button and one divider for each of four
     * rows. An empty list leaves just the select-all row.
     */
    @Override
    public void showCities(List<City> list) {
        PickerBinding binding = (PickerBinding) this.binding;
        if (binding != null) {
            Iterator iterator = list.iterator();
            binding.pickerRg.removeAllViews();


            RadioGroup cityOption = binding.pickerRg;
            this.addCityOption(cityOption, new City("", "Город", "", new Country()), true);
            while (iterator.hasNext()) {
                City city = (City) iterator.next();
                RadioGroup radioGroup = binding.pickerRg;
                this.addCityOption(radioGroup, city, false);
            }
        }

    }

    /**
     * Leaves the same state as showCities called with an empty list.
     */
    @Override
    public void clearCities() {
        PickerBinding binding = (PickerBinding) this.binding;
        if (binding != null) {
            binding.pickerRg.removeAllViews();
            RadioGroup cityOption = binding.pickerRg;
            this.addCityOption(cityOption, new City("", "Город", "", new Country()), true);
        }

    }

    @Override
    public void finishWithResult() {
        // The result key is "country" even for a city, so callers must read "country".
        Intent result = new Intent().putExtra("country", this.selectedCity);
        this.setResult(RESULT_OK, result);
        this.finish();
    }


    /**
     * Builds one option row and appends a radio button followed by its divider, so the group's
     * children alternate between button and divider.
     */
    public final void addCityOption(RadioGroup cityRg, City city, boolean showAllCities) {
        View divider = new View(this);
        divider.setBackground(ContextCompat.getDrawable(this, R.color.pigeon_post));
        // Dp values are converted using system display density, then rounded. For
        // example, density 2.0 gives 1×2 → 2 px for the divider, 24×2 → 48 px for margins
        // and 20×2 → 40 px for padding.
        int dividerHeight = MathKt.roundToInt((1 * Resources.getSystem().getDisplayMetrics().density));
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight));
        RadioButton cityRb = new RadioButton(this);
        LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        radioParams.setMarginStart(MathKt.roundToInt((24 * Resources.getSystem().getDisplayMetrics().density)));
        radioParams.setMarginEnd(MathKt.roundToInt((24 * Resources.getSystem().getDisplayMetrics().density)));
        cityRb.setPadding(0, MathKt.roundToInt((20 * Resources.getSystem().getDisplayMetrics().density)), 0, MathKt.roundToInt((20 * Resources.getSystem().getDisplayMetrics().density)));
        cityRb.setLayoutParams(radioParams);
        // Each button gets a fresh id, which RadioGroup needs to track which button is checked,
        // even across rebuilds.
        cityRb.setId(View.generateViewId());
        cityRb.setText(showAllCities ? "Выбрать всё" : city.getName());
        // A city flagged as selected becomes checked and is stored as the current choice. If
        // several arrive selected, RadioGroup keeps the last one added checked, and selectedCity
        // also ends on that last one.
        cityRb.setChecked(city.isSelected());
        if (city.isSelected()) this.selectedCity = city;

        cityRb.setButtonTintList(
            ContextCompat.getColorStateList(
                this,
                R.color.chambray
            )
        );


        // The listener captures city and showAllCities from this call, so each button remembers
        // its own row.
        cityRb.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View it) {
                // Clicking records the city and hides the keyboard. The "select all" row also asks
                // the presenter to finish.
                CityActivity.this.selectedCity = city;
                ViewUtils.hideKeyboard(cityRb);
                if (showAllCities) {
                    ((CityPresenter) CityActivity.this.getPresenter()).applySelection();
                }

            }
        });
        cityRg.addView(cityRb);
        cityRg.addView(divider);
    }

    /**
     * Runs once, on first access to lazyPresenter, when the intent is already available.
     */
    private final class CityPresenterFactory extends Lambda implements Function0 {

        CityPresenterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The "selected" extra defaults to the empty string, and both flags default to false
            // when absent.
            String regionId = (String) ViewUtils.getExtraOrDefault(CityActivity.this, "selected", "");
            Boolean hasEvent = (Boolean) ViewUtils.getExtraOrDefault(CityActivity.this, "has_event", false);
            return new CityPresenterImpl(regionId, hasEvent, (Boolean) ViewUtils.getExtraOrDefault(CityActivity.this, "has_group", false));
        }
    }
}
