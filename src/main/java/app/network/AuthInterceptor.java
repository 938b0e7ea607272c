package app.network;

import app.profile.AppComponent;

import java.util.Objects;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor with two modes chosen by the constructor: token header (0) or request mapping (1).
 */
public final class AuthInterceptor implements Interceptor {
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
                Interceptor.Chain aVar = chain;
                Request request = aVar.request();
                Objects.requireNonNull(request);
                Request.Builder aVar2 = request.newBuilder();
                int start = AppComponent.START;
                AppComponent appComponent = AppComponent.Holder.instance;
                String value = "Bearer " + appComponent.getSettings().getToken();
                aVar2.addHeader("Authorization", value);
                // Keeps the original method and body so only the headers change.
                aVar2.method(request.method(), request.body());
                return aVar.proceed(aVar2.build());
            }
            default: {
                // Passes the request through the owner's mapper before it continues down the
                // chain.
                RequestMapper requestMapper = (RequestMapper) this.owner;
                Interceptor.Chain aVar3 = chain;
                return aVar3.proceed(requestMapper.h(aVar3.request()));
            }
        }
    }
}
