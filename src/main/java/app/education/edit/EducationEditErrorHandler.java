/*
 * Function reference to EducationEditPresenter's onError, bound to one presenter as its receiver.
 * invoke rejects a null throwable, then shows extractErrorMessage's text if a view is attached;
 * the Object overload casts its argument and returns Unit.
 */
package app.education.edit;

public final class EducationEditErrorHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public EducationEditErrorHandler(Object receiver) {
        super(1, receiver, EducationEditPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable p1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p0");
        EducationEditPresenter educationEditPresenter = (EducationEditPresenter) this.receiver;
        EducationEditView view = (EducationEditView) educationEditPresenter.getView();
        // With no view attached, the error is dropped; nothing is kept for later.
        if (view != null) {
            view.showMessage(educationEditPresenter.extractErrorMessage((Throwable) p1));
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }
}
