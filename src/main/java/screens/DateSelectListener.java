/*
 * Positive-button listener for a Material date picker, shared by two screens. variant records
 * which constructor was used, and target holds that screen. The picked Long goes to
 * MediaForm.onDateSelected for variant 0, or to the EditInfoFragment presenter's onDateSelected
 * for variant 1.
 */
package screens;

import app.ui.base.BaseMvpFragment;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import media.MediaForm;

import profile.edit.ProfileEditActions;
import profile.info.EditInfoFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DateSelectListener implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * Fixed by the constructor: 0 for a MediaForm target, 1 for an EditInfoFragment. Any value
     * other than 0 takes the default branch.
     */
    public final int variant;
    public final Object target;

    public DateSelectListener(MediaForm target) {
        this.variant = 0;
        this.target = target;
    }

    public DateSelectListener(EditInfoFragment target) {
        this.variant = 1;
        this.target = target;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        switch (this.variant) {
            case 0:
                ((MediaForm) this.target).onDateSelected((Long) obj);
                return;
            default: {
                BaseMvpFragment fragment = (EditInfoFragment) this.target;
                Long it = (Long) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfileEditActions profileEditActions = (ProfileEditActions) fragment.getPresenter();
                // The selection is checked before it is passed on, and a null selection throws
                // NullPointerException.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                profileEditActions.onDateSelected(it);
                return;
            }
        }
    }
}
