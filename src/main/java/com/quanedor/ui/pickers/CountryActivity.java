/*
 * Country picker built like the city picker: the presenter supplies countries through
 * showCountries, and each is shown as a radio button with a divider beneath, after a select-all
 * row. Tapping a row stores its country in selectedCountry, and the select-all row also asks the
 * presenter to apply immediately. finishWithResult hands selectedCountry back to the caller. The
 * presenter is configured from the "selected", "has_event" and "has_group" extras on first use.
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

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.Country;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.Unit;

import app.countries.CountriesPresenter;
import app.countries.CountriesPresenterImpl;
import app.countries.CountriesView;

import app.binding.PickerBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import kotlin.LazyKt;

import listeners.CountryApplyListener;
import listeners.CountryBackListener;
import listeners.CountrySearchWatcher;

import kotlin.math.MathKt;

import app.util.ViewUtils;

import androidx.viewbinding.ViewBinding;

public final class CountryActivity extends BaseMvpActivity<CountriesPresenter, CountriesView, ViewBinding> implements CountriesView {
    public final Lazy lazyPresenter;
    /**
     * Defaults to the same values as the select-all row, so finishing without a tap returns that
     * placeholder country.
     */
    public Country selectedCountry = new Country("", "Страна");

    public CountryActivity() {
        this.lazyPresenter = LazyKt.lazy(new CountryPresenterFactory());
    }

    @Override
    public CountriesPresenter createPresenter() {
        return (CountriesPresenterImpl) this.lazyPresenter.getValue();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return PickerBinding.inflate(inflater);
    }

    @Override
    public Unit initViews() {
        PickerBinding binding = (PickerBinding) this.binding;
        // Unlike the city picker, no select-all row is added here, so the group stays empty until
        // showCountries runs.
        if (binding != null) {
                TextView titleView = binding.pickerTitleTv;
                ViewUtils.setTextFromResource(titleView, R.string.title_country);
                View backButton = binding.pickerBackIb;
                backButton.setOnClickListener(new CountryBackListener(this));
                EditText searchField = binding.pickerSv;
                searchField.addTextChangedListener(new CountrySearchWatcher(this));
                View applyButton = binding.pickerApply;
                applyButton.setOnClickListener(new CountryApplyListener(this));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void showCountries(List<Country> list) {
        // Rebuilds from scratch: it clears the group, adds the select-all row, then adds one row
        // per country in list order. Two countries give six children, and an empty list leaves
        // only the select-all row.
        PickerBinding binding = (PickerBinding) this.binding;
        if (binding != null) {
            Iterator iterator = list.iterator();
            binding.pickerRg.removeAllViews();
            RadioGroup radioGroup = binding.pickerRg;
            this.addCountryOption(radioGroup, new Country("", "Страна"), true);
            while (iterator.hasNext()) {
                Country country = (Country) iterator.next();
                RadioGroup radioGroup2 = binding.pickerRg;
                this.addCountryOption(radioGroup2, country, false);
            }
        }
    }

    /**
     * Each call appends a radio button and then its divider to the group.
     */
    public final void addCountryOption(RadioGroup countryRg, Country country, boolean showAllCountries) {
        View countryDivider = new View(this);
        countryDivider.setBackground(ContextCompat.getDrawable(this, R.color.pigeon_post));
        // Sizes are dp values scaled by system density and rounded. For example, density 1.5 gives
        // 1.5 → 2 px for the divider, 36 px margins and 30 px padding.
        countryDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                MathKt.roundToInt((1 * Resources.getSystem().getDisplayMetrics().density))));
        RadioButton countryRb = new RadioButton(this);
        LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        radioParams.setMarginStart(MathKt.roundToInt((24 * Resources.getSystem().getDisplayMetrics().density)));
        radioParams.setMarginEnd(MathKt.roundToInt((24 * Resources.getSystem().getDisplayMetrics().density)));
        countryRb.setPadding(0, MathKt.roundToInt((20 * Resources.getSystem().getDisplayMetrics().density)),
            0, MathKt.roundToInt((20 * Resources.getSystem().getDisplayMetrics().density)));
        countryRb.setLayoutParams(radioParams);
        // Generated ids keep each button distinct for the RadioGroup's checked tracking across
        // rebuilds.
        countryRb.setId(View.generateViewId());
        countryRb.setText(showAllCountries ? "Выбрать всё" : country.getName());
        // A preselected country is checked and stored. If several are preselected, the last one
        // added stays checked in the group and ends up in selectedCountry.
        countryRb.setChecked(country.isSelected());
        if (country.isSelected()) this.selectedCountry = country;
        countryRb.setButtonTintList(ContextCompat.getColorStateList(this, R.color.chambray));
        // The lambda captures this call's country and flag, so each button keeps its own row.
        countryRb.setOnClickListener(it -> {
            // The keyboard is not hidden here. The "select all" row also makes the presenter
            // finish.
            CountryActivity.this.selectedCountry = country;
            if (showAllCountries) {
                ((CountriesPresenter) CountryActivity.this.getPresenter()).applySelection();
            }
        });
        countryRg.addView(countryRb);
        countryRg.addView(countryDivider);
    }

    @Override
    public void finishWithResult() {
        // The country is returned under the key "country".
        Intent intent = new Intent().putExtra("country", this.selectedCountry);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Called once, on first access to lazyPresenter.
     */
    private final class CountryPresenterFactory extends Lambda implements Function0 {

        CountryPresenterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The "selected" extra defaults to the empty string, and the two flags default to
            // false.
            String countryId = (String) ViewUtils.getExtraOrDefault(CountryActivity.this,
                "selected", "");


            Boolean hasEvent = (Boolean) ViewUtils.getExtraOrDefault(CountryActivity.this,
                "has_event", false);

            return new CountriesPresenterImpl(countryId,
                hasEvent, (Boolean) ViewUtils.getExtraOrDefault(CountryActivity.this, "has_group", false));
        }
    }
}
