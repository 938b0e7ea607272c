package com.google.firebase.database.android;

import com.google.firebase.appcheck.interop.InternalAppCheckTokenProvider;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for firebase-database's AndroidAppCheckTokenProvider, which no registry here serves:
 * holds the App Check provider once its deferred dependency arrives.
 */
public final class AndroidAppCheckTokenProvider {
    public final AtomicReference<InternalAppCheckTokenProvider> internalAppCheckTokenProvider =
            new AtomicReference<>();
}
