/*
 * Builds the change-password screen on the MVP base fragment. newInstance puts the profile into
 * the arguments, createPresenter reads it back for the presenter, and onViewCreated wires the
 * three text fields and the submit button to that presenter. The presenter reports back through
 * setLoading, showSuccess and showForm, which toggle the submit button and the progress bar.
 * createBinding has to have run before onViewCreated and setLoading, since both read the stored
 * binding.
 */
package app.changepassword;

import app.util.ViewUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.FormEditBinding;
import app.mvp.base.Presenter;
import app.ui.base.BaseMvpFragment;
import app.util.ToastUtils;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The change-password form of the profile editor (title CHANGE_PASS): current password, new
 * password and its repetition, sent by the submit button. Its "profile" argument is the user's
 * profile.
 */
public final class ChangePasswordFragment extends BaseMvpFragment implements ChangePasswordScreen {

    /** A form for the given profile. */
    public static ChangePasswordFragment newInstance(ProfileModel profile) {
        Bundle args = new Bundle();
        // Storing the profile as a Serializable argument lets it come back with the bundle when
        // the fragment is recreated.
        args.putSerializable("profile", profile);
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false so the layout itself is returned rather than the
        // container; it is attached by hand below only when asked.
        View inflate = inflater.inflate(R.layout.fragment_change_password, container, false);
        if (attachToRoot) {
            container.addView(inflate);
        }
        // Views go in positionally in the order FormEditBinding's constructor expects, and each
        // lookup is cast, so a layout id with another widget type throws ClassCastException here.
        return new FormEditBinding((ConstraintLayout) inflate,
                (EditText) inflate.findViewById(R.id.change_pass_old_et), (TextView) inflate.findViewById(R.id.change_pass_old_tv),
                (EditText) inflate.findViewById(R.id.change_pass_new_et), (TextView) inflate.findViewById(R.id.change_pass_new_tv),
                (Button) inflate.findViewById(R.id.change_pass_submit_btn),
                (EditText) inflate.findViewById(R.id.change_pass_confirm_et), (TextView) inflate.findViewById(R.id.change_pass_confirm_tv),
                (ProgressBar) inflate.findViewById(R.id.change_pass_progress),
                (ConstraintLayout) inflate.findViewById(R.id.change_pass_content));
    }

    @Override
    public Presenter createPresenter() {
        Bundle args = getArguments();
        // Without arguments, as when the fragment is created without newInstance, the presenter
        // gets an empty ProfileModel instead of null.
        return new ChangePasswordPresenter(args == null ? new ProfileModel() : (ProfileModel) args.getSerializable("profile"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FormEditBinding binding = (FormEditBinding) this.binding;
        ChangePasswordContract presenter = (ChangePasswordContract) getPresenter();
        // The method references capture the presenter fetched above, so all four listeners keep
        // calling that same instance.
        ViewUtils.onTextEdited(binding.firstField, presenter::setOldPassword);
        ViewUtils.onTextEdited(binding.secondField, presenter::setNewPassword);
        ViewUtils.onTextEdited(binding.thirdField, presenter::setConfirmPassword);
        // submit takes no arguments; the field values reach the presenter only through the text
        // listeners above.
        binding.submitButton.setOnClickListener(v -> presenter.submit());
    }

    @Override
    public void setLoading(boolean isLoading) {
        FormEditBinding binding = (FormEditBinding) this.binding;
        // With no binding (no view yet, or none any more) there is nothing to update.
        if (binding == null) {
            return;
        }
        binding.submitButton.setEnabled(!isLoading);
        // The progress bar is looked up again by id; requireView throws IllegalStateException
        // without a view, which the binding check above is relied on to prevent.
        requireView().findViewById(R.id.change_pass_progress).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSuccess() {
        // Clearing the loading state first re-enables the submit button before the toast appears.
        setLoading(false);
        ToastUtils.showToastRes(this, R.string.change_pass_done, 0, 2);
    }

    @Override
    public Unit showForm() {
        // Only resets the loading state; the Unit result lets Kotlin callers use it as an
        // expression.
        setLoading(false);
        return Unit.INSTANCE;
    }
}
