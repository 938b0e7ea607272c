/*
 * Fetches cities matching a search text and a has-users flag read from the input pair, sending
 * both to getCitiesWithUsers. On error, SingleResumeNext turns to a MultiCallback around
 * CitiesWithUsersCall, which received the same two values.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.CitiesWithUsersCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class CitySearchByNameCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.fetchCitiesWithUsers.
     */
    public static final CitySearchByNameCall INSTANCE = new CitySearchByNameCall();

    public CitySearchByNameCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // The pair must hold a String first and a Boolean second, or the casts below throw
        // ClassCastException.
        Pair it = (Pair) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        String search = (String) it.getFirst();
        // A null second element throws NullPointerException on this unboxing, which happens before
        // the null check on the search text.
        boolean hasUser = (Boolean) it.getSecond();
        // Null search fails before getCitiesWithUsers is called.
        Intrinsics.checkNotNullParameter(search, "search");
        Single request = client.api.getCitiesWithUsers(
                search,
                hasUser
        );
        // CitiesWithUsersCall receives the same search text and flag as the request.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new CitiesWithUsersCall(
                                client,
                                search,
                                hasUser
                        )
                )
        );
    }
}
