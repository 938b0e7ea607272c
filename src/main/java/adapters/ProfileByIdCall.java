package adapters;

import app.network.ApiClient;
import app.network.GetUserCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class ProfileByIdCall extends Lambda implements Function2 {
    public static final ProfileByIdCall INSTANCE = new ProfileByIdCall();

    public ProfileByIdCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null id fails here, before getUser is called.
        Intrinsics.checkNotNullParameter(it, "id");
        Single request = client.api.getUser(it);
        // The same id goes to both the request and GetUserCall, keeping the callback tied to
        // this lookup.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new GetUserCall(
                                client,
                                it
                        )
                )
        );
    }
}
