/*
 * Bound reference to deleteProfile on the ApiService given as receiver; each invoke returns a new
 * Single for DELETE /user.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DeleteProfileCall extends FunctionReferenceImpl implements Function0 {
    @Override
    public Object invoke() {
        return ((ApiService) this.receiver).deleteProfile();
    }

    public DeleteProfileCall(Object receiver) {
        super(0, receiver, ApiService.class, "deleteProfile", "deleteProfile()Lio/reactivex/Single;", 0);
    }
}
