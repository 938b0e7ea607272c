package app.session;

import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The complaint reasons (id to text) of GET /complaint/reasons as a Single, with the scheduler
 * it runs on chosen by {@link #runOn}.
 */
public final class ComplaintReasonsRequest extends Single<Map<String, String>> {
    private final Single<Map<String, String>> source;

    public ComplaintReasonsRequest(Single<Map<String, String>> source) {
        this.source = source;
    }

    /** The same request, run on the given scheduler. */
    public ComplaintReasonsRequest runOn(Scheduler scheduler) {
        // This wraps rather than mutates, so the receiver keeps its scheduler. If runOn is chained
        // twice, the first scheduler wins, because subscribeOn nearest the source applies.
        return new ComplaintReasonsRequest(source.subscribeOn(scheduler));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Map<String, String>> observer) {
        // Each subscription subscribes the source again, and nothing is cached here.
        source.subscribe(observer);
    }
}
