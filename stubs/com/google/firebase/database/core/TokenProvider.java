package com.google.firebase.database.core;

/**
 * Stand-in for firebase-database's TokenProvider, which no registry here serves: the source of
 * the auth token a database connection sends.
 */
public interface TokenProvider {

    /** Receives the token, or the error that kept it from coming. */
    interface GetTokenCompletionListener {
        void onSuccess(String token);

        void onError(String error);
    }

    void getToken(boolean forceRefresh, GetTokenCompletionListener listener);
}
