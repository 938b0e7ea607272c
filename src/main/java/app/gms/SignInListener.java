/*
 * Receives sign-in outcomes: either a ConnectionResult, or an account accessor together with a set
 * of scopes.
 */
package app.gms;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface SignInListener {
    void onConnectionResult(ConnectionResult connectionResult);
    void onAuthorized(IAccountAccessor authorizeResponse, Set<Scope> scopes);
}
