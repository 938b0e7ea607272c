/*
 * Success callback for the education load: the loaded list goes straight to the view's
 * showEducation, and nothing is stored on the presenter.
 */
package app.peopledetail;

import com.quanedor.domain.data.entity.main.education.Education;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

import java.util.List;

public final class EducationResultHandler extends util.functions.BoundReference implements Function1<List<Education>, Unit> {
    public EducationResultHandler(Object receiver) {
        super(1, receiver, ProfilePresenterImpl.class, "onEducationResult", "onEducationResult(Ljava/util/List;)Lkotlin/Unit;", 8);
    }

    public Unit invoke(List<Education> education) {
        ProfileView view = ((ProfilePresenterImpl) this.receiver).getView();
        // With no view attached the list is dropped; nothing keeps it for a later attach.
        if (view != null) {
            view.showEducation(education);
        }
        return Unit.INSTANCE;
    }
}
