/*
 * Fetches the list of event types with no input. It calls getEventTypes and attaches a
 * MultiCallback around EventTypeResultGetter for the error path.
 */
package adapters;

import app.network.ApiClient;
import app.network.EventTypeResultGetter;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class EventTypesCall extends Lambda implements Function1 {
    public static final EventTypesCall INSTANCE = new EventTypesCall();

    public EventTypesCall() {
        // Arity 1: the ApiClient receiver is the only argument.
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Single request = client.api.getEventTypes();
        // EventTypeResultGetter is built from client.api only; the MultiCallback itself receives
        // the whole client.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new EventTypeResultGetter(
                                client.api
                        )
                )
        );
    }
}
