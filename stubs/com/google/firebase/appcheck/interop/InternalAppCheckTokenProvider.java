package com.google.firebase.appcheck.interop;

/**
 * Stand-in for firebase-appcheck-interop's InternalAppCheckTokenProvider, which no registry here
 * serves: the App Check token source handed to the database when App Check is present.
 */
public interface InternalAppCheckTokenProvider {
}
