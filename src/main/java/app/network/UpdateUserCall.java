/*
 * Holds a client and a list of multipart parts. Each invoke posts the same parts to /user again as
 * a new Single, so the update can be repeated.
 */
package app.network;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.MultipartBody;

public final class UpdateUserCall extends Lambda implements Function0 {
    public final List<MultipartBody.Part> parts;
    public final ApiClient repository;

    @Override
    public Object invoke() {
        return this.repository.api.updateUser(this.parts);
    }

    public UpdateUserCall(ApiClient apiClient, List<MultipartBody.Part> list) {
        super(0);
        this.parts = list;
        this.repository = apiClient;
    }
}
