package app.ui.bindings;

import android.widget.TextView;

import app.chatsync.ResultCallback;

/**
 * One Runnable for three kinds of target. The constructor that was used sets kind, which fixes how
 * target is cast in run.
 */
public final class ViewRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ViewRunnable(TextView textView) {
        kind = 0;
        this.target = textView;
    }

    public ViewRunnable(b5.i_2 syncHost) {
        kind = 1;
        this.target = syncHost;
    }

    public ViewRunnable(s8.c_2 loadingController) {
        kind = 2;
        this.target = loadingController;
    }

    @Override
    public final void run() {
        // kind tells which constructor supplied the target
        switch (kind) {
            case 0: {
                TextView textView = (TextView) target;
                w.e_2.j(textView, "$this_autoSize");
                // Text that wraps past one line drops to 12sp; single-line text uses 20sp.
                textView.setTextSize(textView.getLineCount() > 1 ? 12.0f : 20.0f);
                break;
            }
            case 1: {
                b5.i_2 syncHost = (b5.i_2) target;
                syncHost.d.b(new ResultCallback(syncHost));
                break;
            }
            // Any kind other than 0, 1 or 2 does nothing.
            case 2: ((s8.c_2) target).b(false);break;
        }
    }
}
