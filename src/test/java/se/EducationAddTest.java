/*
 * Tests the education entry presenter against a fake form that appends each call it gets to shown,
 * so assertions can read what the presenter displayed and in what order. Before each test the
 * backend is started and Ivan is signed in. One test fills every field after the countries have
 * loaded, then expects a "saved" call and the institution in GET users/1/educations. Another sends
 * only an institution and expects the country error last. The third runs the level picker activity
 * and checks its result.
 */
package se;

import app.auth.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.ui.countries.EducationAddView;
import app.ui.countries.EducationEditPresenter;

import backend.BackendServer;

import com.quanedor.App;
import com.quanedor.domain.data.entity.enums.AppErrors;
import com.quanedor.ui.pickers.EducationLevelActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J42: the education entry form's presenter, its validation and the level picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EducationAddTest {
    private BackendServer server;
    /**
     * JUnit 4 builds a new test instance for each test method, so shown starts empty in every
     * test.
     */
    private final List<Object> shown = new ArrayList<>();

    /** Records what the presenter tells the form. */
    private final EducationAddView form = new EducationAddView() {
        // The Unit-typed methods return Unit.INSTANCE. Calls that no test checks, such as
        // setUpForm, setGraduationYear and onBackPressed, record nothing.
        public Unit showCountries(List<String> countries) { shown.add(countries); return Unit.INSTANCE; }
        public void showLevel(String level) { shown.add("level " + level); }
        public Unit setUpForm() { return Unit.INSTANCE; }
        public void onSaveSuccess() { shown.add("saved"); }
        public void setGraduationYear(String year) { }
        public Unit showError(AppErrors error) { shown.add(error); return Unit.INSTANCE; }
        public void showMessage(String text) { shown.add(text); }
        public void onBackPressed() { }
    };

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signInAsIvan();
    }



    @Test
    public void filledFormIsSavedOnTheServer() throws Exception {
        EducationEditPresenter presenter = new EducationEditPresenter();
        presenter.attachView(form);
        presenter.onCreate();
        // setCountry is called only once onCreate's load has filled presenter.countries.
        TestServer.await(() -> !presenter.countries.isEmpty());
        presenter.setCountry("Беларусь");
        presenter.setInstitution("БГУ");
        presenter.setFaculty("Физфак");
        presenter.setSpeciality("Физика");
        presenter.setEducationLevel("Высшее (бакалавриат)");
        presenter.onYearChanged("2015");
        presenter.onApplyClick();
        TestServer.await(() -> shown.contains("saved"));
        assertTrue(shown.contains("saved"));
        assertTrue(TestServer.get("users/1/educations").contains("БГУ"));
    }

    @Test
    public void firstMissingFieldIsReported() throws Exception {
        EducationEditPresenter presenter = new EducationEditPresenter();
        presenter.attachView(form);
        presenter.setInstitution("БГУ");
        presenter.onApplyClick();
        // Only the last recorded call is checked, and it is read with no wait, so the presenter
        // must report within onApplyClick. With only the institution set, COUNTRY is expected.
        assertEquals(AppErrors.COUNTRY, shown.get(shown.size() - 1));
    }

    @Test
    public void levelPickerReturnsTheChosenLevel() {
        EducationLevelActivity picker = Robolectric.buildActivity(EducationLevelActivity.class,
                new Intent().putExtra("selected", "")).setup().get();
        android.widget.RadioGroup levels = picker.findViewById(com.quanedor.R.id.picker_rg);
        // Clicks the third option (index 2). The test then checks only that RESULT_OK comes back
        // with an education_level extra, not the extra's value.
        levels.getChildAt(2).performClick();
        picker.findViewById(com.quanedor.R.id.picker_apply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().hasExtra("education_level"));
    }
}
