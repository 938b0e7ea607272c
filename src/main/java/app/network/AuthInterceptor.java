package app.network;

import app.profile.AppComponent;

import java.util.Objects;

/**
 * Interceptor with two modes chosen by the constructor: token header (0) or request mapping (1).
 */
public final class AuthInterceptor implements eb.y_2 {
    public final int kind;
    public final Object owner;

    public AuthInterceptor(androidx.appcompat.app.c_2 owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public AuthInterceptor(ApiClient owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final eb.i0_2 a(eb.y_2.a_2 chain) {
        switch (this.kind) {
            case 0: {
                // Adds the stored access token to every request.
                jb.g_2 aVar = (jb.g_2) chain;
                eb.d0_2 request = aVar.f;
                Objects.requireNonNull(request);
                eb.d0_2.a_2 aVar2 = new eb.d0_2.a_2(request);
                int start = AppComponent.START;
                AppComponent appComponent = AppComponent.Holder.instance;
                String value = "Bearer " + appComponent.getSettings().getToken();
                aVar2.c.a("Authorization", value);
                // Keeps the original method and body so only the headers change.
                aVar2.c(request.c, request.e);
                return aVar.c(aVar2.a());
            }
            default: {
                // Passes the request through the owner's mapper before it continues down the
                // chain.
                androidx.appcompat.app.c_2 requestMapper = (androidx.appcompat.app.c_2) this.owner;
                jb.g_2 aVar3 = (jb.g_2) chain;
                return aVar3.c(requestMapper.h(aVar3.f));
            }
        }
    }
}
