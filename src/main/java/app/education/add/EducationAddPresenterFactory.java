/*
 * Supplies the fragment's lazy presenter: invoke builds a new no-argument EducationEditPresenter
 * on each call, and b returns the same result through invoke.
 */
package app.education.add;

import app.ui.countries.EducationEditPresenter;

public final class EducationAddPresenterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EducationAddPresenterFactory INSTANCE = new EducationAddPresenterFactory();

    public EducationAddPresenterFactory() {
        super(0);
    }

    public final EducationEditPresenter invoke() {
        return new EducationEditPresenter();
    }


    @SuppressWarnings("unused")
    public Object b() {
        return invoke();
    }

}
