/*
 * Builds a fixed list of ten education levels in display order. It marks the level whose name
 * exactly equals the one passed in, then hands the list to the view after setting up the picker. A
 * name that matches no entry leaves every level unselected. Finishing delegates to the view when
 * one is attached.
 */
package app.telnolix;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.base.BasePresenter;
import kotlin.Unit;

import com.quanedor.domain.data.entity.main.education.EducationLevel;

import java.util.ArrayList;

public final class EducationPresenterImpl extends BasePresenter<EducationView> implements EducationPresenter {
    public final String levelName;

    public EducationPresenterImpl(String level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.levelName = level;
    }

    @Override
    public Unit onCreate() {
        EducationView view = getView();
        // The view is asked to set up its picker before it receives any levels.
        if (view != null) { view.setUpPicker(); }

        ArrayList<EducationLevel> allLevels = new ArrayList<>();
        allLevels.add(new EducationLevel("Среднее общее"));
        allLevels.add(new EducationLevel("Среднее профессиональное"));
        allLevels.add(new EducationLevel("Неоконченное высшее"));
        allLevels.add(new EducationLevel("Дополнительное"));
        allLevels.add(new EducationLevel("Высшее"));
        allLevels.add(new EducationLevel("Высшее (бакалавриат)"));
        allLevels.add(new EducationLevel("Высшее (специалитет)"));
        allLevels.add(new EducationLevel("Высшее (магистратура)"));
        allLevels.add(new EducationLevel("Аспирантура"));
        allLevels.add(new EducationLevel("Докторантура"));

        // collected results are not used
        ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allLevels, 10));
        for (EducationLevel level : allLevels) {
            // All ten names are distinct, so at most one level is selected. The match is exact:
            // "Высшее" selects only the fifth entry and does not select "Высшее (бакалавриат)".
            if (Intrinsics.areEqual(level.getName(), levelName)) level.setSelected(true);
            results.add(Unit.INSTANCE);
        }

        EducationView view2 = getView();
        // Each onCreate builds new level objects, so a selection from an earlier call never
        // carries over.
        if (view2 != null) { view2.showLevels(allLevels); }
        return Unit.INSTANCE;
    }

    @Override
    public Unit finishWithSelectedLevel() {
        EducationView view = getView();
        Unit result;
        // Returns null instead of Unit when no view is attached, so callers can tell whether
        // finishWithSelectedLevel ran.
        if (view == null) { result = null; } else { view.finishWithSelectedLevel(); result = Unit.INSTANCE; }
        return result;
    }
}
