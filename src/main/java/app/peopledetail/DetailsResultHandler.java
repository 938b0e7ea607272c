/*
 * Success callback for the details load: it marks a missing about text in the view, then hands the
 * full details to showDetails.
 */
package app.peopledetail;

import com.quanedor.domain.data.entity.main.profile.ProfileDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DetailsResultHandler extends util.functions.BoundReference implements Function1<ProfileDetails, Unit> {
    public DetailsResultHandler(Object receiver) {
        super(1, receiver, ProfilePresenterImpl.class, "onDetailsResult", "onDetailsResult(Lcom/quanedor/domain/data/entity/main/profile/ProfileDetails;)V", 0);
    }

    public Unit invoke(ProfileDetails details) {
        ProfilePresenterImpl profilePresenterImpl = (ProfilePresenterImpl) this.receiver;
        String about = details.getAbout();
        // A null about and an empty one are treated alike, and showDetails below still runs in
        // both cases, after showNoAbout.
        if (about == null || about.length() == 0) {
            ProfileView view = profilePresenterImpl.getView();
            if (view != null) {
                view.showNoAbout();
            }
        }
        ProfileView view2 = profilePresenterImpl.getView();
        if (view2 != null) {
            view2.showDetails(details);
        }
        return Unit.INSTANCE;
    }
}
