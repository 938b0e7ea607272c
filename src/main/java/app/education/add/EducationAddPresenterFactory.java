package app.education.add;

import app.ui.countries.EducationAddPresenter;

/**
 * Shared stateless factory that creates a new EducationAddPresenter on each call.
 */
public final class EducationAddPresenterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EducationAddPresenterFactory INSTANCE = new EducationAddPresenterFactory();

    public EducationAddPresenterFactory() {
        super(0);
    }

    public final EducationAddPresenter invoke() {
        return new EducationAddPresenter();
    }


    @SuppressWarnings("unused")
    public Object b() {
        return invoke();
    }

}
