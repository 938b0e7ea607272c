/*
 * Personal-info form fragment. createPresenter builds ProfileEditPresenter from the "profile"
 * argument. createUI wires each field, the sex radio group, the date picker and the buttons to
 * that presenter. bind fills the fields and sets filling so the fill is not reported back as
 * edits. Every view method reads the current binding and does nothing when there is none.
 */
package profile.info;

import app.util.ViewUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.quanedor.domain.data.entity.enums.Sex;
import com.quanedor.domain.data.entity.main.City;
import com.quanedor.domain.data.entity.main.Country;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import app.binding.EditInfoBinding;
import app.changepassword.ChangePasswordFragment;
import app.mvp.base.Presenter;
import app.ui.base.BaseMvpFragment;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import profile.edit.ProfileEditActions;
import profile.edit.ProfileEditPresenter;
import profile.edit.ProfileEditView;

import screens.DateSelectListener;
import screens.SexRadioListener;

/**
 * The personal-info tab of the profile editor: names, birth date, sex, contacts and the places
 * of birth and residence. Every edit goes to ProfileEditPresenter, which saves the whole profile.
 * The profile comes in the "profile" argument.
 */
public final class EditInfoFragment extends BaseMvpFragment implements ProfileEditView {

    /** Set from the "profile" argument by the args injector (AutoFragmentArgInjector). */
    public ProfileModel profile;

    /** True while bind fills the fields, so the fill is not reported back as edits. */
    private boolean filling;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated unattached and added by hand only when asked. When attachToParent
        // is true, container must not be null.
        View view = inflater.inflate(com.quanedor.R.layout.fragment_edit_info, container, false);
        if (attachToParent) {
            container.addView(view);
        }
        return EditInfoBinding.bind(view);
    }

    @Override
    public Presenter createPresenter() {
        // A missing argument, or one of another type, gives an empty ProfileModel, so the
        // presenter always starts with a profile.
        Object profile = requireArguments().getSerializable("profile");
        return new ProfileEditPresenter(profile instanceof ProfileModel ? (ProfileModel) profile : new ProfileModel());
    }

    /**
     * Read afresh on each call, so the listeners set in createUI reach whatever presenter is
     * current.
     */
    private ProfileEditActions actions() {
        return (ProfileEditActions) getPresenter();
    }

    @Override
    public void show(boolean loading) {
        EditInfoBinding binding = (EditInfoBinding) this.binding;
        if (binding != null) {
            // The progress bar's visibility is also the state that isLoading reads. Disabling save
            // while loading keeps a second save from starting.
            binding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.saveBtn.setEnabled(!loading);
        }
    }

    @Override
    public Boolean isLoading() {
        EditInfoBinding binding = (EditInfoBinding) this.binding;
        // Null means there is no binding. This is distinct from false, which means not loading.
        return binding == null ? null : binding.progress.getVisibility() == View.VISIBLE;
    }

    @Override
    public void createUI() {
        EditInfoBinding binding = (EditInfoBinding) this.binding;
        if (binding == null) {
            return;
        }
        // Each field goes through watch, so text put in by bind is not sent to the presenter.
        watch(binding.firstNameEt, text -> actions().setFirstName(text));
        watch(binding.middleNameEt, text -> actions().setMiddleName(text));
        watch(binding.lastNameEt, text -> actions().setLastName(text));
        watch(binding.phoneEt, text -> actions().setPhone(text));
        watch(binding.emailEt, text -> actions().setEmail(text));
        watch(binding.homeCountryEt, text -> actions().setHomeCountry(text));
        watch(binding.homeCityEt, text -> actions().setHomeCity(text));
        watch(binding.countryEt, text -> actions().setCountry(text));
        watch(binding.cityEt, text -> actions().setCity(text));
        binding.sexRg.setOnCheckedChangeListener(new SexRadioListener(this));
        binding.birthDateTv.setOnClickListener(v -> {
            MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().build();
            picker.addOnPositiveButtonClickListener(new DateSelectListener(this));
            picker.show(getChildFragmentManager(), "birth_date");
        });
        // The presenter saves the profile built up from the reported edits.
        binding.saveBtn.setOnClickListener(v -> actions().save());
        // As the education tab opens its form: in place of the tabs, with a back-stack entry.
        binding.changePassBtn.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(com.quanedor.R.id.container, ChangePasswordFragment.newInstance(profile))
                .addToBackStack(null)
                .commit());
    }

    private void watch(TextView field, Consumer<String> onEdit) {
        // The edit is passed on only outside bind's fill.
        ViewUtils.onTextEdited(field, text -> {
            if (!filling) {
                onEdit.accept(text);
            }
        });
    }

    @Override
    public void bind(ProfileModel profile) {
        EditInfoBinding binding = (EditInfoBinding) this.binding;
        if (binding == null) {
            return;
        }
        // Set before the first setText and cleared after the last one, so every field filled here
        // is skipped by watch.
        filling = true;
        binding.firstNameEt.setText(profile.getFirstName());
        binding.middleNameEt.setText(profile.getPatronymic());
        binding.lastNameEt.setText(profile.getLastName());
        Calendar birthday = profile.getBirthday();
        // An empty text when there is no birthday. Otherwise the date is day-first: 5 January 2024
        // shows as "05.01.2024".
        binding.birthDateTv.setText(birthday == null ? "" : AppUtils.formatDate(birthday, "dd.MM.yyyy", null, 0));
        // Any other gender leaves the radio group's current check as it was.
        if (profile.getGender() == Sex.MALE) {
            binding.sexRg.check(com.quanedor.R.id.edit_info_male_rb);
        } else if (profile.getGender() == Sex.FEMALE) {
            binding.sexRg.check(com.quanedor.R.id.edit_info_female_rb);
        }
        binding.phoneEt.setText(profile.getPhone());
        binding.emailEt.setText(profile.getEmail());
        // Passing false sets the text without filtering, so no suggestion dropdown opens during
        // the fill. The profile's home city and city must not be null.
        binding.homeCountryEt.setText(countryName(profile.getHomeCity()), false);
        binding.homeCityEt.setText(profile.getHomeCity().getName(), false);
        binding.countryEt.setText(countryName(profile.getCity()), false);
        binding.cityEt.setText(profile.getCity().getName(), false);
        filling = false;
    }

    private static String countryName(City city) {
        // A city with no country leaves the country field empty.
        Country country = city.getCountry();
        return country == null ? "" : country.getName();
    }

    @Override
    public void setBirthDateText(String text) {
        // The birth date view is not watched, so setting its text reports nothing back and needs
        // no filling guard.
        EditInfoBinding binding = (EditInfoBinding) this.binding;
        if (binding != null) {
            binding.birthDateTv.setText(text);
        }
    }

    /** City suggestions for the place of birth (isHome) or of residence. */
    @Override
    public void setPlaces(List<String> places, boolean isHome) {
        EditInfoBinding binding = (EditInfoBinding) this.binding;
        if (binding != null) {
            // isHome picks the place-of-birth field, else the residence field. Each call replaces
            // that field's adapter, dropping earlier suggestions.
            AutoCompleteTextView field = isHome ? binding.homeCityEt : binding.cityEt;
            field.setAdapter(new ArrayAdapter<>(field.getContext(), android.R.layout.simple_dropdown_item_1line, places));
        }
    }
}
