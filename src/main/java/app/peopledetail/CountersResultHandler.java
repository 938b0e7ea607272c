/*
 * Success callback for the counters load: the loaded ProfileData goes straight to the view's
 * showCounters, and nothing is stored on the presenter.
 */
package app.peopledetail;

import com.quanedor.domain.data.entity.main.profile.ProfileData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class CountersResultHandler extends util.functions.BoundReference implements Function1<ProfileData, Unit> {
    public CountersResultHandler(Object receiver) {
        super(1, receiver, ProfilePresenterImpl.class, "onCountersResult", "onCountersResult(Lcom/quanedor/domain/data/entity/main/profile/ProfileData;)Lkotlin/Unit;", 8);
    }

    public Unit invoke(ProfileData data) {
        ProfileView view = ((ProfilePresenterImpl) this.receiver).getView();
        // With no view attached the result is dropped; nothing keeps it for a later attach.
        if (view != null) {
            view.showCounters(data);
        }
        return Unit.INSTANCE;
    }
}
