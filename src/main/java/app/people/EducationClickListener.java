/*
 * Each listener captures one Education at construction, so the entry it deletes is the one bound
 * with it. The owner's view must be an EducationView, or the cast in onClick throws.
 */
package app.people;

import android.view.View;

import com.quanedor.domain.data.entity.main.education.Education;
import ui.contract.EducationView;

/** The row's delete button: asks the owner's view (EducationView.deleteEducation) to delete the entry. */
public final class EducationClickListener implements View.OnClickListener {
    public final EditableEducationAdapter owner;
    public final Education education;

    public EducationClickListener(EditableEducationAdapter owner, Education education) {
        this.owner = owner;
        this.education = education;
    }

    @Override
    public final void onClick(View view) {
        ((EducationView) this.owner.getView()).deleteEducation(this.education);
    }
}
