package com.google.firebase.auth.internal;

/**
 * Stand-in for firebase-auth-interop's InternalAuthProvider, which no registry here serves: the
 * auth token source handed to the database when Firebase Auth is present.
 */
public interface InternalAuthProvider {
}
