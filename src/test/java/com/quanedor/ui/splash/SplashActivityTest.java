/*
 * Robolectric tests that the splash screen starts login without a session and the main screen once
 * a login has stored one; next() builds the splash and returns the class it started.
 */
package com.quanedor.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.auth.TestServer;

import com.quanedor.ui.login.LoginActivity;
import com.quanedor.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the start screen routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Starts the server once for the class; Robolectric resets the app's stored data per test, so
     * the first test still has no session.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static String next() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutSessionOpensLogin() {
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void withStoredSessionOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestServer.login(login, "ivan@example.com", "password1");
        assertEquals(MainActivity.class.getName(), next());
    }
}
