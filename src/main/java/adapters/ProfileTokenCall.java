package adapters;

import network.ApiClient;

import ra.p_2;

import sa.k_2;

public final class ProfileTokenCall extends k_2 implements p_2 {
    public static final ProfileTokenCall INSTANCE = new ProfileTokenCall();

    public ProfileTokenCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        w.e_2.j(client, "$this$$receiver");
        // Only a null check; an empty string is passed through as is.
        w.e_2.j(it, "it");
        // Returns loadProfile's result directly, the same as ParamsRepositoryCall, with no
        // callback chain.
        return client.loadProfile(it);
    }
}
