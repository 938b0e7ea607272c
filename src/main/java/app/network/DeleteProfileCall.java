package app.network;

/**
 * Bound call to deleteProfile on the ApiService held as receiver.
 */
public final class DeleteProfileCall extends sa.j_2 implements ra.a_2 {
    @Override
    public Object b() {
        return ((ApiService) this.b).deleteProfile();
    }

    public DeleteProfileCall(Object receiver) {
        super(0, receiver, ApiService.class, "deleteProfile", "deleteProfile()Lio/reactivex/Single;", 0);
    }
}
