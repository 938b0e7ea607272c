package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound call to logout on the ApiService held as receiver.
 */
public final class LogoutCall extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        return ((ApiService) this.receiver).logout();
    }

    public LogoutCall(Object receiver) {
        super(0, receiver, ApiService.class, "logout", "logout()Lio/reactivex/Single;", 0);
    }
}
