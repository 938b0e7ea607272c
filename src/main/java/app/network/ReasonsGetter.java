package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ApiService.getComplaintReasons; the receiver passed in must be an ApiService or invoke
 * fails its cast.
 */
public final class ReasonsGetter extends FunctionReferenceImpl implements Function0 {
    public ReasonsGetter(Object obj) {
        super(0, obj, ApiService.class, "getComplaintReasons", "getComplaintReasons()Lio/reactivex/Single;", 0);
    }

    @Override
    public final Object invoke() {
        return ((ApiService) this.receiver).getComplaintReasons();
    }
}
