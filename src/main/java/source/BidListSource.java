package source;

import app.profile.StateFlows;
import input.InputSource;
import kotlin.jvm.functions.Function2;
import io.reactivex.Single;
import repository.BidListLoader;

/**
 * An InputSource over BidListLoader: loads bids for a request body and maps them to profiles.
 */
public final class BidListSource implements InputSource {
    public final BidListLoader loader;

    /**
     * All three arguments go to the loader unchanged; incoming and call decide what it loads.
     */
    public BidListSource(StateFlows schedulers, boolean incoming, Function2 call) {
        this.loader = new BidListLoader(schedulers, incoming, call);
    }

    @Override
    public Single execute(Object data) {
        return loader.execute(data);
    }
}
