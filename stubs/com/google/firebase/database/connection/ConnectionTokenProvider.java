package com.google.firebase.database.connection;

/**
 * Stand-in for firebase-database's ConnectionTokenProvider, which no registry here serves: what
 * a connection asks for its auth token.
 */
public interface ConnectionTokenProvider {

    /** Receives the token, or the error that kept it from coming. */
    interface GetTokenCallback {
        void onSuccess(String token);

        void onError(String error);
    }

    void getToken(boolean forceRefresh, GetTokenCallback callback);
}
