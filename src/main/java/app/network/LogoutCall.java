package app.network;

/**
 * Bound call to getExitResult on the ApiService held as receiver.
 */
public final class LogoutCall extends sa.j_2 implements ra.a_2 {
    @Override
    public Object b() {
        return ((ApiService) this.b).getExitResult();
    }

    public LogoutCall(Object receiver) {
        super(0, receiver, ApiService.class, "getExitResult", "getExitResult()Lio/reactivex/Single;", 0);
    }
}
