package app.gms;

import app.gms.api.ClientBuilder;
import app.gms.signin.SignInApiClient;
import app.gms.signin.SignInBuilders;
import app.gms.signin.binder.SignInCallbacksBinder;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Holds the scopes, sign-in client and listener for a sign-in connection.
 */
public final class ClientSettings extends SignInCallbacksBinder {
    public Set<Scope> scopes;
    public SignInApiClient apiClient;
    public SignInListener callbacks;

    /**
     * Shared builder cast to the Object options type so any options can be passed.
     */
    public static ClientBuilder<? extends SignInApiClient, Object> sClientBuilder = (ClientBuilder<? extends SignInApiClient, Object>) (ClientBuilder) SignInBuilders.clientBuilder;
}
