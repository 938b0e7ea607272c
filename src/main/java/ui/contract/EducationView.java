package ui.contract;

import com.quanedor.domain.data.entity.main.education.Education;

import ui.base.Screen;

/**
 * View for education entries, able to delete one of them.
 */
public interface EducationView extends Screen<EducationState> {
    void deleteEducation(Education education);
}
