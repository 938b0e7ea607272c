package ui.contract;

import com.quanedor.domain.data.entity.main.education.Education;

import ui.base.Screen;

/**
 * View for education entries, able to open one for editing.
 */
public interface EducationView extends Screen<EducationState> {
    void editEducation(Education education);
}
