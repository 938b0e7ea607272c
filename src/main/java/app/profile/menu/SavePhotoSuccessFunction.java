/*
 * A one-argument Kotlin function reference bound to a ProfileMenuPresenter. Invoking it with a
 * non-null AuthRes makes the presenter reload its profile and returns Unit.
 */
package app.profile.menu;

import com.quanedor.domain.data.entity.main.auth.AuthRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SavePhotoSuccessFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object o) {
        // The AuthRes is only cast and null-checked, never read. A null argument throws, and so
        // does an argument that is not an AuthRes.
        Intrinsics.checkNotNullParameter((AuthRes) o, "p0");
        ((ProfileMenuPresenter) receiver).loadProfile();
        return Unit.INSTANCE;
    }

    public SavePhotoSuccessFunction(Object receiver) {
        // The name and descriptor strings must match ProfileMenuPresenter.onSavePhotoSuccess.
        super(1, receiver, ProfileMenuPresenter.class, "onSavePhotoSuccess",
                "onSavePhotoSuccess(Lcom/quanedor/domain/data/entity/main/auth/AuthRes;)V", 0);
    }
}
