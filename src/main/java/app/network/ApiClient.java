package app.network;

import app.profile.AppComponent;
import com.quanedor.domain.data.entity.main.profile.ProfileDetails;
import com.google.gson.Gson;
import io.reactivex.Single;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the single ApiService that the deferred call classes in this package reach through api.
 */
public final class ApiClient {
    public final ApiService api;

    public ApiClient() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL comes from getApiUrl on the app component; Retrofit rejects a value that
        // is not a valid URL.
        retrofitBuilder.baseUrl(AppComponent.Holder.getInstance().getApiUrl());
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC level logs the request and response lines only, never headers or bodies, so no
        // password or token reaches the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        clientBuilder.addInterceptor(loggingInterceptor);
        // Added after logging, so the logger sees requests before this interceptor alters them.
        clientBuilder.addInterceptor(new AuthInterceptor(this));
        retrofitBuilder.client(clientBuilder.build());
        // The Gson used for conversion comes from getGson on the app component.
        Gson gson = AppComponent.Holder.getInstance().getGson();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        this.api = retrofitBuilder.build().create(ApiService.class);
    }

    /**
     * Loads profile details; if the first request errors, a second identical request is made
     * through the fallback.
     */
    public final Single<ProfileDetails> loadProfile(final String userId) {
        Single<ProfileDetails> singleCall = this.api.getUserDetails(userId);
        // Repeats the same request when the first attempt fails
        final class ProfileFallbackCall extends Lambda<Object> implements Function0<Object> {
            ProfileFallbackCall() {
                super(0);
            }

            @Override
            public Object invoke() {
                return ApiClient.this.api.getUserDetails(userId);
            }
        }
        ProfileFallbackCall fallback = new ProfileFallbackCall();
        return singleCall.onErrorResumeNext(new MultiCallback(this, fallback));
    }
}
