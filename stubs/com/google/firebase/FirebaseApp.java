package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for firebase-common's FirebaseApp, which no registry here serves: the default app
 * and its options, set by {@link #initializeApp(Context, FirebaseOptions)}.
 *
 * <p>Unlike the library, initializing again replaces the default app, so each test can point it
 * at its own server.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    /** Makes the default app with these options. */
    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        if (context == null || options == null) {
            throw new NullPointerException("context and options must not be null");
        }
        Context app = context.getApplicationContext();
        defaultApp = new FirebaseApp(app == null ? context : app, options);
        return defaultApp;
    }

    /** The default app; throws IllegalStateException before initializeApp. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call"
                    + " FirebaseApp.initializeApp(Context, FirebaseOptions) first.");
        }
        return defaultApp;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
