package app.education.add;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Слушатель нажатия на кнопку подтверждения в диалоге.
 *
 * <p>Закрывает диалог и выполняет заданное действие (например, удаление аккаунта).
 */
public final class DismissAndRunListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Function0<?> action;

    public DismissAndRunListener(androidx.appcompat.app.AlertDialog b_2Var, Function0<?> function0) {
        this.dialog = b_2Var;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed before the action runs, so it is already gone even if the action
        // throws.
        this.dialog.dismiss();
        // The action's return value is ignored.
        this.action.invoke();
    }
}
