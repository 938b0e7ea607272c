package app.network;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.binding.SearchRefreshBinding;
import app.news.NewsPresenter;
import app.users.UserDetailsLoader;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.domain.data.entity.main.profile.ProfileDetails;
import com.quanedor.ui.main.main_pager.main.news.NewsActivity;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class for several callbacks; kind, set by the constructor, selects which behaviour runs.
 */
public final class MultiCallback implements u9.c_2, SwipeRefreshLayout.h_2, d5.b_2.a_2, r8.a_2.a_3, u7.c_2 {

    public final int kind;

    public final Object target;

    public final Object argument;

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                ApiClient apiClient = (ApiClient) this.target;
                ra.a_2 reload = (ra.a_2) this.argument;
                Throwable th = (Throwable) obj;
                q9.j_2 result;
                // On 401 the token is refreshed and saved, then the request is repeated.
                if (th instanceof tb.i_2 && ((tb.i_2) th).a == 401) {
                    // The refresh itself goes through the same client, so a failed refresh ends as
                    // an error and is not retried here.
                    q9.j_2 updateToken = apiClient.api.updateToken();
                    StorageCallbacks tokenSaver = StorageCallbacks.tokenSaver;
                    Objects.requireNonNull(updateToken);
                    // The new token must be stored before reload runs, so the repeated request
                    // carries it.
                    ba.d_2 savedToken = new ba.d_2<>(updateToken, tokenSaver);
                    ReloadAction reloadAction = new ReloadAction(reload, 0);
                    // Reload is invoked again, creating a fresh request rather than resubscribing
                    // to the failed one.
                    result = new ba.c_2<>(savedToken, reloadAction);
                } else {
                    Objects.requireNonNull(th, "error is null");
                    w9.a_2.e_2 errorSupplier = new w9.a_2.e_2<>(th);
                    result = new ba.b_2<>(errorSupplier);
                }
                return result;
            }
            default: {
                UserDetailsLoader loader = (UserDetailsLoader) this.target;
                ProfileData profileData = (ProfileData) this.argument;
                ProfileDetails profileDetails = (ProfileDetails) obj;
                // Combines the basic profile given at construction with the details just loaded.
                return loader.merge(profileData, profileDetails);
            }
        }
    }

    @Override
    public Object b() {
        b5.g_2 uploader = (b5.g_2) this.target;
        x4.i_2 transportContext = (x4.i_2) this.argument;
        // Runs the uploader's lookup for the given transport context.
        return uploader.c.O(transportContext);
    }

    @Override
    public void d() {
        BaseActivity newsActivity = (NewsActivity) this.target;
        SearchRefreshBinding searchRefreshBinding = (SearchRefreshBinding) this.argument;
        int start = NewsActivity.START;
        ((NewsPresenter) newsActivity.getPresenter()).refresh(String.valueOf(searchRefreshBinding.search.getText()));
    }

    @Override
    public void f(r8.b_2 provider) {
        r8.a_2.a_3 firstHandler = (r8.a_2.a_3) this.target;
        r8.a_2.a_3 secondHandler = (r8.a_2.a_3) this.argument;
        r8.a_2.a_3<Object> emptyHandler = q7.s_2.c;
        // The first handler gets the provider before the second.
        firstHandler.f(provider);
        secondHandler.f(provider);
    }

    public MultiCallback(b5.g_2 uploader, x4.i_2 transportContext) {
        this.kind = 3;
        this.target = uploader;
        this.argument = transportContext;
    }

    public MultiCallback(NewsActivity newsActivity, SearchRefreshBinding searchRefreshBinding) {
        this.kind = 2;
        this.target = newsActivity;
        this.argument = searchRefreshBinding;
    }

    public MultiCallback(UserDetailsLoader loader, ProfileData profileData) {
        this.kind = 1;
        this.target = loader;
        this.argument = profileData;
    }

    public MultiCallback(ApiClient apiClient, ra.a_2 reload) {
        this.kind = 0;
        this.target = apiClient;
        this.argument = reload;
    }

    public MultiCallback(r8.a_2.a_3 firstHandler, r8.a_2.a_3 secondHandler) {
        this.kind = 4;
        this.target = firstHandler;
        this.argument = secondHandler;
    }

    public MultiCallback(w7.s0_2 s0_2Var, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 5;
        this.target = s0_2Var;
        this.argument = scheduledExecutorService;
    }
}
