package app.network;

/**
 * Bound call to getMyProfileResult on the ApiService held as receiver.
 */
public final class GetMyProfileCall extends sa.j_2 implements ra.a_2 {
    @Override
    public Object b() {
        return ((ApiService) this.b).getMyProfileResult();
    }

    public GetMyProfileCall(Object receiver) {
        super(0, receiver, ApiService.class, "getMyProfileResult", "getMyProfileResult()Lio/reactivex/Single;", 0);
    }
}
