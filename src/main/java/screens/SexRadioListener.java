/*
 * Radio-group listener that turns a checked male or female button into a Sex value and hands it to
 * the screen's presenter. variant records which constructor was used. 0 means
 * RegistrationFragment, whose presenter is a RegistrationPresenter. 1 means EditInfoFragment,
 * whose presenter is a ProfileEditActions. Each branch compares checkedId only with its own
 * screen's button IDs.
 */
package screens;

import android.widget.RadioGroup;

import app.ui.base.BaseMvpFragment;

import com.quanedor.R;
import com.quanedor.domain.data.entity.enums.Sex;

import profile.edit.ProfileEditActions;
import profile.info.EditInfoFragment;

import app.registration.RegistrationPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class SexRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int variant;
    /**
     * Held as Object and cast back in onCheckedChanged according to variant.
     */
    public final Object target;

    public SexRadioListener(RegistrationFragment target) {
        this.variant = 0;
        this.target = target;
    }

    public SexRadioListener(EditInfoFragment target) {
        this.variant = 1;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.variant) {
            case 0: {
                BaseMvpFragment fragment = (RegistrationFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RegistrationPresenter presenter;
                Sex sex;
                // Any other checked ID, such as -1 when the group is cleared, returns without
                // calling the presenter.
                if (checkedId == R.id.reg_male_rb) {
                    presenter = (RegistrationPresenter) fragment.getPresenter();
                    sex = Sex.MALE;
                } else {
                    if (checkedId != R.id.reg_female_rb) {
                        return;
                    }
                    presenter = (RegistrationPresenter) fragment.getPresenter();
                    sex = Sex.FEMALE;
                }
                presenter.setSex(sex);
                return;
            }
            default: {
                // Same mapping as the registration branch but against the edit-info button IDs. A
                // registration ID arriving here is ignored.
                BaseMvpFragment fragment = (EditInfoFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfileEditActions actions;
                Sex sex;
                if (checkedId == R.id.edit_info_male_rb) {
                    actions = (ProfileEditActions) fragment.getPresenter();
                    sex = Sex.MALE;
                } else {
                    if (checkedId != R.id.edit_info_female_rb) {
                        return;
                    }
                    actions = (ProfileEditActions) fragment.getPresenter();
                    sex = Sex.FEMALE;
                }
                actions.setSex(sex);
                return;
            }
        }
    }
}
