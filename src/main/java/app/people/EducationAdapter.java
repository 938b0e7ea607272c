/*
 * Lists education entries, one row with three labels per Education. Rows come from
 * item_people_education, whose three text views are looked up one after another. Binding fills the
 * institution and speciality directly, and fills the third label with a formatted string built
 * from the level, speciality, faculty and graduation year.
 */
package app.people;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.education.Education;

import adapters.BaseAdapter;
import app.binding.ThreeLabelBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public final class EducationAdapter extends BaseAdapter
{
    /**
     * Held as passed, not copied; the item count and every bind read it directly.
     */
    public final List<Education> educations;

    public EducationAdapter(final List<Education> educations) {
        this.educations = educations;
    }

    @Override
    public int getItemCount() {
        return this.educations.size();
    }

    @Override
    public ViewBinding createViewHolder(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        final View inflate = this.getInflater(viewGroup).inflate(R.layout.item_people_education, viewGroup, false);
        // missingId tracks the view being looked up, so a failed lookup names that view: if the
        // institution is found but the speciality is not, missingId is item_pe_speciality when the
        // throw runs.
        int missingId = R.id.item_pe_institution;
        final TextView institutionView = (TextView)ViewUtils.findDescendantView(inflate, R.id.item_pe_institution);
        if (institutionView != null) {
            missingId = R.id.item_pe_speciality;
            final TextView specialityView = (TextView)ViewUtils.findDescendantView(inflate, R.id.item_pe_speciality);
            if (specialityView != null) {
                missingId = R.id.item_pe_total;
                final TextView totalView = (TextView)ViewUtils.findDescendantView(inflate, R.id.item_pe_total);
                if (totalView != null) {
                    return new ThreeLabelBinding((ConstraintLayout)inflate, institutionView, specialityView, totalView);
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void bindViewHolder(final ViewBinding viewBinding, final int position) {
        final ThreeLabelBinding threeLabelBinding = (ThreeLabelBinding)viewBinding;
        Intrinsics.checkNotNullParameter(threeLabelBinding, "<this>");
        final Education education = this.educations.get(position);
        threeLabelBinding.firstLabel.setText(education.getInstitution());
        threeLabelBinding.secondLabel.setText(education.getSpeciality());
        final TextView thirdLabel = threeLabelBinding.thirdLabel;
        Intrinsics.checkNotNullExpressionValue(thirdLabel, "itemPeTotal");
        // The four values fill the educations_total format in this order, so reordering them
        // changes which value lands in which placeholder.
        ViewUtils.setFormattedText((TextView)thirdLabel, R.string.educations_total, education.getLevel(), education.getSpeciality(), education.getFaculty(), education.getGraduationYear());
    }
}
