package app.education.edit;

/**
 * Function reference to the presenter's onError. It shows the extracted error message on the
 * presenter's view when one is attached.
 */
public final class EducationEditErrorHandler extends sa.j_2 implements ra.l_2 {
    public EducationEditErrorHandler(Object receiver) {
        super(1, receiver, EducationEditPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable p1) {
        w.e_2.j(p1, "p0");
        EducationEditPresenter educationEditPresenter = (EducationEditPresenter) this.b;
        EducationEditView view = (EducationEditView) educationEditPresenter.getView();
        if (view != null) {
            view.showMessage(educationEditPresenter.extractErrorMessage((Throwable) p1));
        }
    }

    @Override
    public Object c(Object obj) {
        invoke((Throwable) obj);
        return ia.j_2.a;
    }
}
