package source;

import app.network.ApiClient;
import app.profile.StateFlows;
import input.InputSourceImpl;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import repository.ProfileSource;

/**
 * A Source built on ProfileSource: either one call on the shared service, or a source whose
 * result feeds a second request.
 */
public final class ChainSource<T> implements Source<T> {
    public final ProfileSource<T> source;

    /**
     * Single-call form: call runs once against the shared service.
     */
    public ChainSource(StateFlows schedulers, Function1<? super ApiClient, ? extends Single<T>> call) {
        this.source = new ProfileSource<>(schedulers, call);
    }

    /**
     * Chained form: per the type, upstream's value becomes the input of next.
     */
    public ChainSource(Source<?> upstream, InputSourceImpl<?, ?> next) {
        this.source = new ProfileSource<>(upstream, next);
    }

    @Override
    public Single<T> load() {
        return source.load();
    }
}
