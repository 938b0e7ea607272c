package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ApiService.getEventTypes; the receiver must be an ApiService or invoke
 * fails its cast.
 */
public final class EventTypeResultGetter extends FunctionReferenceImpl implements Function0 {
    public EventTypeResultGetter(Object obj) {
        super(0, obj, ApiService.class, "getEventTypes", "getEventTypes()Lio/reactivex/Single;", 0);
    }

    @Override
    public final Object invoke() {
        return ((ApiService) this.receiver).getEventTypes();
    }
}
