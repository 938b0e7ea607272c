/*
 * Bound reference to getMyProfileResult on the ApiService passed as receiver; each invoke returns
 * a new Single for GET /user/me.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GetMyProfileCall extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        return ((ApiService) this.receiver).getMyProfileResult();
    }

    public GetMyProfileCall(Object receiver) {
        super(0, receiver, ApiService.class, "getMyProfileResult", "getMyProfileResult()Lio/reactivex/Single;", 0);
    }
}
