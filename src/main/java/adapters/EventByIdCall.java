/*
 * Fetches one event by id via getEvent. SingleResumeNext routes any error to a MultiCallback built
 * around GetEventCall, whose Single takes the failed request's place.
 */
package adapters;

import app.network.ApiClient;
import app.network.GetEventCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class EventByIdCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.fetchEvent.
     */
    public static final EventByIdCall INSTANCE = new EventByIdCall();

    public EventByIdCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // Any non-String input throws ClassCastException here.
        String it = (String) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // This checks the same reference as the check above, again under the name id, so a null
        // fails under the name it.
        Intrinsics.checkNotNullParameter(it, "id");
        // The same id goes to getEvent and to GetEventCall.
        Single request = client.api.getEvent(it);
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new GetEventCall(
                                client,
                                it
                        )
                )
        );
    }
}
