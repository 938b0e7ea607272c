/*
 * Recycler adapter for an editable list of education records, kept in a mutable list that is read
 * and filled through the EducationState interface. The constructor registers the adapter with the
 * view when that view is an EducationEditNavigation. Each row is inflated from item_education and
 * bound to one Education, and the row's delete button carries a listener tied to the record it
 * shows.
 */
package app.people;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.education.Education;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BindingAdapter;
import app.binding.ItemEducationBinding;
import app.util.ViewUtils;
import ui.contract.EducationState;
import ui.contract.EducationView;
import androidx.viewbinding.ViewBinding;

/**
 * Контроллер списка обучения
 */
public final class EditableEducationAdapter extends BindingAdapter implements EducationState {

    /**
     * Starts empty, so getItemCount is 0 until the list is filled. getEducations hands out this
     * same list object, so edits made through it change what the adapter counts and binds.
     */
    public List<Education> educations = new ArrayList<>();

    @Override
    public List<Education> getEducations() {
        return this.educations;
    }

    public EditableEducationAdapter(EducationView view) {
        super(view);
        // The list's presenter gets this adapter as the state its loads and removals fill.
        if (view instanceof app.education.edit.EducationEditNavigation) ((app.education.edit.EducationEditNavigation) view).attachAdapter(this);
    }

    @Override
    public int getItemCount() {
        return this.educations.size();
    }

    @Override
    public ViewBinding onCreateViewHolder(ViewGroup parent) {
        View itemView = this.layoutInflater(parent).inflate(R.layout.item_education, parent, false);

        // id of the view that could not be found, for the error message
        int missingId = R.id.item_edu_delete_btn;
        Button deleteButton = (Button) ViewUtils.findDescendantView(itemView, R.id.item_edu_delete_btn);
        if (deleteButton != null) {
            missingId = R.id.item_edu_faculty_tv;
            TextView facultyView = (TextView) ViewUtils.findDescendantView(itemView, R.id.item_edu_faculty_tv);
            if (facultyView != null) {
                missingId = R.id.item_edu_total_tv;
                TextView totalView = (TextView) ViewUtils.findDescendantView(itemView, R.id.item_edu_total_tv);
                if (totalView != null) {
                    missingId = R.id.item_edu_university_tv;
                    TextView universityView = (TextView) ViewUtils.findDescendantView(itemView, R.id.item_edu_university_tv);
                    if (universityView != null) {
                        // The inflated root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return new ItemEducationBinding((ConstraintLayout) itemView, deleteButton, facultyView, totalView, universityView);
                    }
                }
            }
        }

        // missingId holds the id of the lookup that just failed. For example, if the delete button
        // is found but the faculty view is not, the message names item_edu_faculty_tv.
        String name = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, int position) {
        ItemEducationBinding binding = (ItemEducationBinding) viewBinding;
        Education education = this.educations.get(position);

        binding.itemEduUniversityTv.setText(education.getInstitution());
        binding.itemEduFacultyTv.setText(education.getFaculty());
        TextView itemEduTotalTv = binding.itemEduTotalTv;
        // The total line is built from the education_total string resource, with level and
        // graduation year as its two arguments.
        ViewUtils.setFormattedText(itemEduTotalTv, R.string.education_total, education.getLevel(), education.getGraduationYear());

        View itemEduDeleteBtn = binding.itemEduDeleteBtn;
        // The listener captures this adapter and the bound Education object itself, so a click
        // refers to the record shown rather than to a position index.
        itemEduDeleteBtn.setOnClickListener(new EducationClickListener(this, education));
    }
}
