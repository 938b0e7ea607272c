/*
 * Loads a profile for a string key by calling client.loadProfile directly and returning its result
 * as is, with no SingleResumeNext or MultiCallback around it. getMyProfile runs it after the
 * remote profile stage.
 */
package adapters;

import app.network.ApiClient;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ParamsRepositoryCall extends Lambda implements Function2 {
    public static final ParamsRepositoryCall INSTANCE = new ParamsRepositoryCall();

    public ParamsRepositoryCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        Intrinsics.checkNotNullParameter(client, "$this$getParamsRemoteRepository");
        Intrinsics.checkNotNullParameter(it, "it");
        return client.loadProfile(it);
    }
}
