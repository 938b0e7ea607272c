/*
 * One Runnable type for three deferred tasks, chosen by which constructor was used. Kind 0 sizes a
 * TextView's text by its line count, kind 1 asks a WorkInitializer to schedule its contexts, and
 * kind 2 requests the Firebase installation ID and drops the returned task.
 */
package app.ui.bindings;

import android.widget.TextView;

import app.chatsync.CallbackHandler;

public final class ViewRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ViewRunnable(TextView textView) {
        kind = 0;
        this.target = textView;
    }

    public ViewRunnable(com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer workInitializer) {
        kind = 1;
        this.target = workInitializer;
    }

    public ViewRunnable(com.google.firebase.installations.FirebaseInstallations installations) {
        kind = 2;
        this.target = installations;
    }

    @Override
    public final void run() {
        // kind tells which constructor supplied the target
        switch (kind) {
            case 0: {
                TextView textView = (TextView) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$this_autoSize");
                // getLineCount reads the current layout, so before layout the count is 0 and the
                // size becomes 20sp; text wrapped onto 2 lines gets 12sp.
                textView.setTextSize(textView.getLineCount() > 1 ? 12.0f : 20.0f);
                break;
            }
            case 1: {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer workInitializer = (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer) target;
                workInitializer.ensureContextsScheduled();
                break;
            }
            case 2: ((com.google.firebase.installations.FirebaseInstallations) target).getId();break;
        }
    }
}
