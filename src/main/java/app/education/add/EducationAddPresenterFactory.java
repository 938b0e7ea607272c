package app.education.add;

import app.ui.countries.EducationAddPresenter;

/**
 * Shared stateless factory that creates a new EducationAddPresenter on each call.
 */
public final class EducationAddPresenterFactory extends sa.k_2 implements ra.a_2 {

    public static final EducationAddPresenterFactory INSTANCE = new EducationAddPresenterFactory();

    public EducationAddPresenterFactory() {
        super(0);
    }

    public final EducationAddPresenter invoke() {
        return new EducationAddPresenter();
    }


    @Override
    public Object b() {
        return invoke();
    }

}
