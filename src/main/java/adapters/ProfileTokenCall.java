/*
 * Loads profile details for a string key by calling client.loadProfile and returning its result
 * directly, without a MultiCallback fallback. It matches ParamsRepositoryCall except for the name
 * used in the receiver check.
 */
package adapters;

import app.network.ApiClient;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileTokenCall extends Lambda implements Function2 {
    public static final ProfileTokenCall INSTANCE = new ProfileTokenCall();

    public ProfileTokenCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return client.loadProfile(it);
    }
}
