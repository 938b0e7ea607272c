package app.education.add;

import android.view.View;

/**
 * Слушатель нажатия на кнопку отмены в диалоге.
 *
 * <p>Просто закрывает диалог без выполнения действий.
 */
public final class DismissListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissListener(androidx.appcompat.app.AlertDialog b_2Var) {
        this.dialog = b_2Var;
    }

    @Override
    public final void onClick(View view) {
        // Only dismisses; no result or callback is sent.
        this.dialog.dismiss();
    }
}
