package adapters;

import network.ApiClient;

import ra.p_2;

import sa.k_2;

public final class ParamsRepositoryCall extends k_2 implements p_2 {
    public static final ParamsRepositoryCall INSTANCE = new ParamsRepositoryCall();

    public ParamsRepositoryCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        // Null client fails here before the key is used.
        w.e_2.j(client, "$this$getParamsRemoteRepository");
        w.e_2.j(it, "it");
        // Returns what loadProfile returns directly, with no MultiCallback wrapping as in the
        // request-based calls.
        return client.loadProfile(it);
    }
}
