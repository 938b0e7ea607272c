/*
 * Error callback bound to a ChatsPresenter for the chats fetch. It clears the presenter's loading
 * flag, hides the view's loading indicator and shows a message extracted from the throwable.
 * Clearing the flag lets the next loadChats call start a new fetch.
 */
package app.chats;

import kotlin.jvm.internal.Intrinsics;
import app.mvp.base.BaseView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class ChatsErrorHandler extends FunctionReference implements Function1 {
    public ChatsErrorHandler(Object obj) {
        super(1, obj, ChatsPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object object) {
        Throwable th = (Throwable) object;
        Intrinsics.checkNotNullParameter(th, "p0");
        ChatsPresenter chatsPresenter = (ChatsPresenter) this.receiver;
        chatsPresenter.loading = false;
        ChatsView view = chatsPresenter.getView();
        if (view != null) {
            view.setLoading(false);
        }
        BaseView view2 = chatsPresenter.getView();
        if (view2 != null) {
            view2.showMessage(chatsPresenter.extractErrorMessage(th));
        }
        return Unit.INSTANCE;
    }
}
