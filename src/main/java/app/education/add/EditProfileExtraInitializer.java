/*
 * Puts a profile into an Intent as an extra, as a one-argument Kotlin function that
 * ProfileMenuFragment.openProfileEditor hands to the activity starter.
 */
package app.education.add;

import android.content.Intent;

import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Инициализатор extras для запуска Activity редактирования профиля.
 *
 * <p>Передаёт сериализованный профиль пользователя через key_edit_profile.
 */
public final class EditProfileExtraInitializer extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final ProfileModel profile;

    @Override
    public Unit invoke(Intent intent) {
        // The intent passed in is changed in place, and Unit is returned.
        intent.putExtra("key_edit_profile", profile);
        return Unit.INSTANCE;
    }

    public EditProfileExtraInitializer(ProfileModel profileModel) {
        // Arity 1 matches the single Intent parameter.
        super(1);
        this.profile = profileModel;
    }
}
