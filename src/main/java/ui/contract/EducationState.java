/*
 * Screen state exposing the list of Education entries it currently holds.
 */
package ui.contract;

import com.quanedor.domain.data.entity.main.education.Education;

import java.util.List;

import ui.base.ScreenState;

public interface EducationState extends ScreenState {
    List<Education> getEducations();
}
