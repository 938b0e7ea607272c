package app.network;

/**
 * Deferred call that sends the login JSON body.
 */
public final class LoginCall extends sa.k_2 implements ra.a_2 {
    public final a9.p_2 $request;
    public final ApiClient this$0;

    @Override
    public Object b() {
        return this.this$0.api.login(this.$request);
    }

    public LoginCall(ApiClient apiClient, a9.p_2 body) {
        super(0);
        this.$request = body;
        this.this$0 = apiClient;
    }
}
