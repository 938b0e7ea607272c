package screens;

import app.util.ViewUtils;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.binding.RegistrationBinding;
import app.chatsync.CallbackHandler;
import app.mvp.base.Presenter;
import app.registration.RegistrationPresenter;
import app.registration.RegistrationView;
import app.signup.AvatarFragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quanedor.R;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import com.quanedor.ui.main.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The registration form, opened from the login form: it passes each field to the presenter and
 * submits with this device's push token; the avatar comes from the image picker. Its "model"
 * argument is the profile it starts from, an empty one unless given.
 */
public final class RegistrationFragment extends AvatarFragment implements RegistrationView {
    /** The push token; empty until the messaging task delivers it. */
    public String pushToken = "";
    /** Filled from the "model" argument by the args injector. */
    public ProfileModel model;

    /**
     * Puts a default "model" argument in place so the args injector always finds a profile; a
     * later setArguments call replaces this whole bundle.
     */
    public RegistrationFragment() {
        Bundle args = new Bundle();
        args.putSerializable("model", new ProfileModel());
        setArguments(args);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false so the branch below adds the view at most once;
        // container must not be null when attachToRoot is true.
        View inflate = inflater.inflate(R.layout.fragment_registration, container, false);
        if (attachToRoot) {
            container.addView(inflate);
        }
        // The layout's root must be a NestedScrollView, or this cast throws.
        return new RegistrationBinding((NestedScrollView) inflate);
    }

    @Override
    public Presenter createPresenter() {
        return new RegistrationPresenter(model);
    }

    private RegistrationPresenter registrationPresenter() {
        return (RegistrationPresenter) getPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RegistrationBinding binding = (RegistrationBinding) this.binding;
        RegistrationPresenter presenter = registrationPresenter();
        // Listeners are attached after the presenter filled the form, so filling sends nothing back.
        ViewUtils.onTextEdited(binding.lastNameEt, presenter::setLastName);
        ViewUtils.onTextEdited(binding.firstNameEt, presenter::setFirstName);
        ViewUtils.onTextEdited(binding.patronymicEt, presenter::setPatronymic);
        ViewUtils.onTextEdited(binding.emailEt, presenter::setEmail);
        ViewUtils.onTextEdited(binding.phoneEt, presenter::setPhone);
        ViewUtils.onTextEdited(binding.passEt, presenter::setPassword);
        ViewUtils.onTextEdited(binding.repeatPassEt, presenter::setRepeatPassword);
        ViewUtils.onTextEdited(binding.countryEt, presenter::setCityCountry);
        ViewUtils.onTextEdited(binding.cityEt, presenter::setCityName);
        ViewUtils.onTextEdited(binding.homeCountryEt, presenter::setHomeCityCountry);
        ViewUtils.onTextEdited(binding.homeCityEt, presenter::setHomeCityName);
        binding.sexRg.setOnCheckedChangeListener(new SexRadioListener(this));
        binding.birthDateBtn.setOnClickListener(v -> {
            // A new picker is built on every click, so no earlier selection carries over.
            MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker().build();
            picker.addOnPositiveButtonClickListener(new DateSelectListener(presenter));
            // The button shows the picker's own header text, the chosen date as the picker formats
            // it.
            picker.addOnPositiveButtonClickListener(date -> binding.birthDateBtn.setText(picker.getHeaderText()));
            picker.show(getChildFragmentManager(), "birthDate");
        });
        binding.avatarBtn.setOnClickListener(v -> pickAvatar());
        binding.termsBtn.setOnClickListener(v -> presenter.onRulesClick());
        binding.politicsBtn.setOnClickListener(v -> presenter.onPolicyClick());
        // pushToken is read at click time, so a submit before the token task completes sends the
        // empty string.
        binding.submitBtn.setOnClickListener(v -> presenter.submitRegistration(pushToken));
        // The token arrives later; until this task completes, pushToken stays empty.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener((OnCompleteListener) new CallbackHandler(this));
    }

    /**
     * Does nothing while there is no binding. Disabling submit during loading keeps a second tap
     * from sending a second registration.
     */
    @Override
    public void setLoading(boolean isLoading) {
        RegistrationBinding binding = (RegistrationBinding) this.binding;
        if (binding == null) {
            return;
        }
        binding.progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.submitBtn.setEnabled(!isLoading);
    }

    /**
     * Read from the progress bar's visibility rather than a flag; with no binding this reads as
     * not loading.
     */
    @Override
    public boolean isLoading() {
        RegistrationBinding binding = (RegistrationBinding) this.binding;
        return binding != null && binding.progress.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideProgress() {
        setLoading(false);
    }

    @Override
    public void openUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The array must list every field that can show an error; a field left out keeps its old
     * error.
     */
    @Override
    public void clearErrors() {
        RegistrationBinding binding = (RegistrationBinding) this.binding;
        if (binding == null) {
            return;
        }
        for (EditText field : new EditText[]{binding.lastNameEt, binding.firstNameEt, binding.patronymicEt, binding.emailEt, binding.phoneEt, binding.passEt, binding.repeatPassEt, binding.countryEt, binding.cityEt, binding.homeCountryEt, binding.homeCityEt}) {
            field.setError(null);
        }
    }

    /**
     * Fills only names, contacts and the two city names; countries, passwords, sex and birth date
     * stay as they are. getCity() and getHomeCity() must not be null.
     */
    @Override
    public void showProfile(ProfileModel profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        RegistrationBinding binding = (RegistrationBinding) this.binding;
        if (binding == null) {
            return;
        }
        binding.lastNameEt.setText(profile.getLastName());
        binding.firstNameEt.setText(profile.getFirstName());
        binding.patronymicEt.setText(profile.getPatronymic());
        binding.emailEt.setText(profile.getEmail());
        binding.phoneEt.setText(profile.getPhone());
        binding.cityEt.setText(profile.getCity().getName());
        binding.homeCityEt.setText(profile.getHomeCity().getName());
    }

    /**
     * isHome picks the home-city field, otherwise the current-city field; the new adapter replaces
     * any earlier suggestions.
     */
    @Override
    public void showCities(List<String> cities, boolean isHome) {
        Intrinsics.checkNotNullParameter(cities, "cities");
        RegistrationBinding binding = (RegistrationBinding) this.binding;
        if (binding == null) {
            return;
        }
        (isHome ? binding.homeCityEt : binding.cityEt).setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, cities));
    }

    /**
     * NEW_TASK with CLEAR_TASK removes the login and registration screens, so Back from the main
     * screen leaves the app.
     */
    @Override
    public void openMainScreen() {
        Intent intent = new Intent(requireContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
