/*
 * Fetches cities for a search key and a has-groups flag taken from the input pair. Both values go
 * to getCitiesWithGroups, and both are also handed to CitiesWithGroupsCall, which the
 * MultiCallback wraps for the error path.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.CitiesWithGroupsCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class CitiesByCountryCall extends Lambda implements Function2 {
    public static final CitiesByCountryCall INSTANCE = new CitiesByCountryCall();

    public CitiesByCountryCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // The input must be a Pair holding a String first and a Boolean second, or the casts below
        // throw ClassCastException.
        Pair it = (Pair) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        String search = (String) it.getFirst();
        // Unboxing throws NullPointerException when the pair's second element is null, so a
        // missing flag fails here, before the search key is checked.
        boolean hasGroup = (Boolean) it.getSecond();
        // Null key fails before getCitiesWithGroups is called.
        Intrinsics.checkNotNullParameter(search, "search");
        Single request = client.api.getCitiesWithGroups(
                search,
                hasGroup
        );
        // CitiesWithGroupsCall receives the same key and flag as the request.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new CitiesWithGroupsCall(
                                client,
                                search,
                                hasGroup
                        )
                )
        );
    }
}
