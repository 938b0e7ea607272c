/*
 * Robolectric tests that start the country picker and the test screen straight from intents,
 * against the test server started before each test. The country test chooses a row, applies and
 * reads the result intent, then reopens the picker with a preselection and applies it untouched;
 * the other test counts the cities the test screen's list receives.
 */
package com.quanedor.ui.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanedor.R;
import com.quanedor.domain.data.entity.main.Country;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.auth.TestServer;

/** The pickers that no screen opens, started by their intents: the country picker and the test screen. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Before
    public void server() {
        TestServer.start();
    }

    @Test
    public void countryPickerListsTheServersCountriesAndReturnsTheChosenOne() {
        CountryActivity activity = Robolectric.buildActivity(CountryActivity.class, new Intent()).setup().get();
        RadioGroup options = activity.findViewById(R.id.picker_rg);
        // a "select all" row and a divider, then a row and a divider per country (Россия, Беларусь)
        TestServer.await(() -> options.getChildCount() == 6);
        // Rows and dividers alternate, so rows sit at 0, 2 and 4: index 4 is the second country
        // after the select-all row.
        RadioButton belarus = (RadioButton) options.getChildAt(4);
        assertEquals("Беларусь", belarus.getText().toString());
        belarus.performClick();
        activity.findViewById(R.id.picker_apply).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Applying finishes the picker and leaves the chosen Country under the "country" extra of
        // the result.
        assertTrue(activity.isFinishing());
        assertEquals("Беларусь", ((Country) shadow.getResultIntent().getSerializableExtra("country")).getName());

        // reopened with Беларусь chosen, "Применить" untouched keeps it
        CountryActivity again = Robolectric.buildActivity(CountryActivity.class, new Intent().putExtra("selected", "2")).setup().get();
        RadioGroup shown = again.findViewById(R.id.picker_rg);
        // Apply is pressed only after all six children exist, so the preselected row is in place.
        TestServer.await(() -> shown.getChildCount() == 6);
        again.findViewById(R.id.picker_apply).performClick();
        assertEquals("Беларусь", ((Country) shadowOf(again).getResultIntent().getSerializableExtra("country")).getName());
    }

    @Test
    public void testScreenListsTheServersCities() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // The wait ends at the first item; the assertion then demands exactly four cities.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
