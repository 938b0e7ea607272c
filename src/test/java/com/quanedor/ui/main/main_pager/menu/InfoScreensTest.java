/*
 * Robolectric tests of the About and Contacts screens, run with the plain platform Application
 * instead of the app's own, so neither test starts the test server; TestServer.find only locates
 * the web view by type.
 */
package com.quanedor.ui.main.main_pager.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import app.auth.TestServer;

import com.quanedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J44 and J45: the About and Contacts screens and the feedback web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoScreensTest {

    @Test
    public void aboutShowsItsTextAndBackCloses() { // J44
        // setupActivity builds and resumes the screen, so its text is already bound.
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals(about.getString(R.string.about_content),
                ((TextView) about.findViewById(R.id.about_content_tv)).getText().toString());
        // The back button finishes the activity, which isFinishing confirms.
        about.findViewById(R.id.about_back_ib).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void contactsFeedbackOpensTheWebView() { // J45
        ContactsActivity contacts = Robolectric.setupActivity(ContactsActivity.class);
        contacts.findViewById(R.id.contacts_feedback).performClick();
        // The feedback row starts the web view screen; the recorded intent is then replayed into a
        // built WebViewActivity so the address it loaded can be checked.
        Intent started = shadowOf(contacts).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView page = TestServer.find(web.findViewById(android.R.id.content), WebView.class);
        assertEquals("https://portal.example/feedback", shadowOf(page).getLastLoadedUrl());
    }
}
