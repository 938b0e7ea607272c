/*
 * OkHttp interceptor with two modes fixed by the constructor. Built from an ApiClient, it adds a
 * bearer token read from app settings. Built from a RequestMapper, it lets the mapper's acceptJson
 * rewrite the request. The token is read on every request, so a token stored by
 * StorageCallbacks.tokenSaver after a refresh applies to the next call.
 */
package app.network;

import app.profile.AppComponent;

import java.util.Objects;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    /**
     * 0 for the token mode, 1 for the mapper mode; intercept treats any value other than 0 as
     * mapper mode.
     */
    public final int kind;
    public final Object owner;

    public AuthInterceptor(RequestMapper owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public AuthInterceptor(ApiClient owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.kind) {
            case 0: {
                // Adds the stored access token to every request.
                Request request = chain.request();
                Objects.requireNonNull(request);
                Request.Builder builder = request.newBuilder();
                AppComponent appComponent = AppComponent.Holder.instance;
                String value = "Bearer " + appComponent.getSettings().getToken();
                // addHeader appends, so an Authorization header already on the request stays
                // beside this one.
                builder.addHeader("Authorization", value);
                builder.method(request.method(), request.body());
                return chain.proceed(builder.build());
            }
            default: {
                RequestMapper requestMapper = (RequestMapper) this.owner;
                return chain.proceed(requestMapper.acceptJson(chain.request()));
            }
        }
    }
}
