package app.gms;

import app.gms.common.ConnectionStatus;
import app.gms.internal.AccountAccessor;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Receives the sign-in connection outcome and, on success, the granted account and scopes.
 */
public interface SignInListener {
    void onConnectionResult(ConnectionStatus connectionResult);
    void onAuthorized(AccountAccessor authorizeResponse, Set<Scope> scopes);
}
