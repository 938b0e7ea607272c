package app.network;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.MultipartBody;

/**
 * Deferred register call sending the multipart parts in list order; the list is held by
 * reference, not copied here.
 */
public final class RegisterCall extends Lambda<Object> implements Function0<Object> {
    public final ApiClient repository;
    /**
     * Parts go to register in this list's order, so reordering the list changes the request.
     */
    public final List<MultipartBody.Part> items;

    public RegisterCall(ApiClient apiClient, List<MultipartBody.Part> list) {
        super(0);
        this.repository = apiClient;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        // A second invoke calls register again with the same parts.
        return this.repository.api.register(this.items);
    }
}
