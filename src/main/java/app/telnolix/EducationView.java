/*
 * View contract for the education picker, which prepares the picker, shows levels with their
 * selection set, and finishes with the chosen level.
 */
package app.telnolix;

import app.mvp.base.BaseView;
import kotlin.Unit;

import com.quanedor.domain.data.entity.main.education.EducationLevel;

import java.util.List;

@SuppressWarnings("unused")
public interface EducationView extends BaseView {
    void showLevels(List<EducationLevel> levels);
    void finishWithSelectedLevel();
    Unit setUpPicker();
}
