/*
 * Fetches the event statuses with no input. getEventStatuses is called on the client's api, and a
 * MultiCallback around EventStatusesCall gives the Single used if that call fails.
 */
package adapters;

import app.network.ApiClient;
import app.network.EventStatusesCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class EventStatusCall extends Lambda implements Function1 {
    /**
     * Used by ProfileRepository.fetchEventStatus.
     */
    public static final EventStatusCall INSTANCE = new EventStatusCall();

    public EventStatusCall() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        // Takes no input; EventStatusesCall gets only the client.
        Single request = client.api.getEventStatuses();
        // SingleResumeNext switches to the MultiCallback's Single only on error; a successful
        // result passes through unchanged.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new EventStatusesCall(
                                client
                        )
                )
        );
    }
}
