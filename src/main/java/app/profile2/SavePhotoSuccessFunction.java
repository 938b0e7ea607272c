package app.profile2;

import com.quanedor.domain.data.entity.main.auth.AuthRes;

import ra.l_2;

import sa.j_2;

public final class SavePhotoSuccessFunction extends j_2 implements l_2 {
    @Override
    public Object c(Object o) {
        w.e_2.j((AuthRes) o, "p0");
        ((ProfilePresenter2) b).loadProfile();
        return ia.j_2.a;
    }

    public SavePhotoSuccessFunction(Object receiver) {
        // The name and descriptor strings must match ProfilePresenter2.onSavePhotoSuccess.
        super(1, receiver, ProfilePresenter2.class, "onSavePhotoSuccess",
                "onSavePhotoSuccess(Lcom/quanedor/domain/data/entity/main/auth/AuthRes;)V", 0);
    }
}
