package com.google.firebase.database.android;

import com.google.firebase.auth.internal.InternalAuthProvider;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for firebase-database's AndroidAuthTokenProvider, which no registry here serves:
 * holds the auth provider once its deferred dependency arrives.
 */
public final class AndroidAuthTokenProvider {
    public final AtomicReference<InternalAuthProvider> internalAuthProvider = new AtomicReference<>();
}
