/*
 * Wraps the fragment presenter's deleteAccount call in a Kotlin no-argument function, so the
 * confirmation dialog can run it after closing.
 */
package app.education.add;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Действие удаления аккаунта.
 *
 * <p>Вызывает метод deleteAccount в Presenter'е фрагмента.
 */
public final class DeleteAccountAction extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileMenuFragment fragment;

    @Override
    public Unit invoke() {
        ProfileMenuFragment.menuPresenter(fragment).deleteAccount();
        return Unit.INSTANCE;
    }

    public DeleteAccountAction(ProfileMenuFragment profileMenuFragment) {
        // Arity 0 tells the Kotlin runtime this lambda takes no arguments.
        super(0);
        this.fragment = profileMenuFragment;
    }
}
