/*
 * Holds sign-in client state in public mutable fields: requested scopes, a zae client and a
 * SignInListener.
 */
package app.gms;

import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.signin.zae;
import com.google.android.gms.signin.zad;
import com.google.android.gms.signin.internal.zac;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ClientSettings extends zac {
    public Set<Scope> scopes;
    public zae apiClient;
    public SignInListener callbacks;

    /**
     * The cast through the raw builder type is unchecked and lets zad.zac be stored under this
     * wildcard type.
     */
    public static AbstractClientBuilder<? extends zae, Object> sClientBuilder = (AbstractClientBuilder<? extends zae, Object>) (AbstractClientBuilder) zad.zac;
}
