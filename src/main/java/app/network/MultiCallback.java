/*
 * Implements several unrelated callback interfaces in one class. Each instance picks its behaviour
 * by the kind its constructor sets and keeps its two captured values in target and argument. In
 * the network path, kind 0 is an RxJava error function that turns a 401 into a token refresh
 * followed by a rebuilt request. Other kinds merge profile data, refresh the news list, load an
 * event batch, pass one provider to two handlers, or forward a token through an executor. Only
 * apply checks kind; every other method casts target and argument on the assumption that the
 * instance came from its matching constructor.
 */
package app.network;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import app.binding.SearchRefreshBinding;
import app.news.NewsPresenter;
import app.users.UserDetailsLoader;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.domain.data.entity.main.profile.ProfileDetails;
import com.quanedor.ui.main.main_pager.main.news.NewsActivity;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;
import retrofit2.HttpException;

public final class MultiCallback implements Function, SwipeRefreshLayout.OnRefreshListener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, ConnectionTokenProvider {

    /**
     * Set by the constructor: 0 retry on 401, 1 profile merge, 2 news refresh, 3 event batch, 4
     * paired handlers, 5 token forwarding.
     */
    public final int kind;

    /**
     * First constructor argument; its type depends on kind, and each method casts it to the type
     * it expects.
     */
    public final Object target;

    /**
     * Second constructor argument, cast in the same way as target.
     */
    public final Object argument;

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                // target is the client whose api refreshes the token, and argument is the
                // Function0 that rebuilds the failed request.
                ApiClient apiClient = (ApiClient) this.target;
                Function0 reload = (Function0) this.argument;
                Throwable th = (Throwable) obj;
                Single result;
                // On 401 the token is refreshed and saved, then the request is repeated.
                if (th instanceof HttpException && ((HttpException) th).code() == 401) {
                    // The AuthRes from the refresh is mapped through tokenSaver, which stores the
                    // token where AuthInterceptor reads it, so the repeated request carries the
                    // new token.
                    Single updateToken = apiClient.api.updateToken();
                    StorageCallbacks tokenSaver = StorageCallbacks.tokenSaver;
                    Objects.requireNonNull(updateToken);
                    Single savedToken = updateToken.map(tokenSaver);
                    // ReloadAction ignores the Unit emitted by the save and invokes reload for a
                    // fresh Single, which flatMap subscribes to. The outcome of that Single
                    // becomes the result.
                    ReloadAction reloadAction = new ReloadAction(reload, 0);
                    result = savedToken.flatMap(reloadAction);
                } else {
                    // Any other error, such as an HttpException with code 403 or an IOException,
                    // is re-emitted unchanged as a failed Single.
                    Objects.requireNonNull(th, "error is null");
                    Callable errorSupplier = Functions.justCallable(th);
                    result = Single.error(errorSupplier);
                }
                return result;
            }
            default: {
                // Every kind other than 0 reaches this branch, which suits only kind 1: the
                // ProfileData captured at construction is merged with the ProfileDetails arriving
                // in the stream.
                UserDetailsLoader loader = (UserDetailsLoader) this.target;
                ProfileData profileData = (ProfileData) this.argument;
                ProfileDetails profileDetails = (ProfileDetails) obj;
                return loader.merge(profileData, profileDetails);
            }
        }
    }

    @Override
    public Object execute() {
        // Casts as for kind 3; this is the CriticalSection body, and its return value is what
        // execute yields.
        EventStore eventStore = (EventStore) this.target;
        TransportContext transportContext = (TransportContext) this.argument;
        // Runs the eventStore's lookup for the given transport context.
        return eventStore.loadBatch(transportContext);
    }

    @Override
    public void onRefresh() {
        // Kind 2: on swipe to refresh, the presenter reloads using the search field's current
        // text, so the refreshed list keeps the typed filter.
        NewsActivity newsActivity = (NewsActivity) this.target;
        SearchRefreshBinding searchRefreshBinding = (SearchRefreshBinding) this.argument;
        ((NewsPresenter) newsActivity.getPresenter()).refresh(String.valueOf(searchRefreshBinding.searchField.getText()));
    }

    @Override
    public void handle(Provider provider) {
        // Kind 4: both handlers receive the same provider, first then second. An exception from
        // the first stops the second from running.
        Deferred.DeferredHandler firstHandler = (Deferred.DeferredHandler) this.target;
        Deferred.DeferredHandler secondHandler = (Deferred.DeferredHandler) this.argument;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    public MultiCallback(EventStore eventStore, TransportContext transportContext) {
        this.kind = 3;
        this.target = eventStore;
        this.argument = transportContext;
    }

    public MultiCallback(NewsActivity newsActivity, SearchRefreshBinding searchRefreshBinding) {
        this.kind = 2;
        this.target = newsActivity;
        this.argument = searchRefreshBinding;
    }

    public MultiCallback(UserDetailsLoader loader, ProfileData profileData) {
        this.kind = 1;
        this.target = loader;
        this.argument = profileData;
    }

    public MultiCallback(ApiClient apiClient, Function0 reload) {
        this.kind = 0;
        this.target = apiClient;
        this.argument = reload;
    }

    public MultiCallback(Deferred.DeferredHandler firstHandler, Deferred.DeferredHandler secondHandler) {
        this.kind = 4;
        this.target = firstHandler;
        this.argument = secondHandler;
    }

    public MultiCallback(TokenProvider tokenProvider, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 5;
        this.target = tokenProvider;
        this.argument = scheduledExecutorService;
    }

    /**
     * Kind 5 hands the token provider's answer to the connection on the given executor, so the
     * connection sees it on its own thread.
     */
    @Override
    public void getToken(boolean forceRefresh, ConnectionTokenProvider.GetTokenCallback callback) {
        // Kind 5 casts: target is the token source and argument the executor that delivers its
        // answer.
        TokenProvider tokenProvider = (TokenProvider) this.target;
        ScheduledExecutorService executor = (ScheduledExecutorService) this.argument;
        tokenProvider.getToken(forceRefresh, new TokenProvider.GetTokenCompletionListener() {
            @Override
            public void onSuccess(String token) {
                // Success and error alike are queued with execute rather than called inline, even
                // when the provider answers on the calling thread.
                executor.execute(() -> callback.onSuccess(token));
            }

            @Override
            public void onError(String error) {
                executor.execute(() -> callback.onError(error));
            }
        });
    }
}
