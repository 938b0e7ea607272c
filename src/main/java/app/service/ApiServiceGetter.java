/*
 * Lazy initializer that returns the ApiService of the app-wide component; Holder.instance is read
 * only when invoked and must be set by then.
 */
package app.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.profile.ApiService;
import app.profile.AppComponent;

public final class ApiServiceGetter extends Lambda implements Function0 {
    public static final ApiServiceGetter INSTANCE = new ApiServiceGetter();

    public ApiServiceGetter() {
        super(0);
    }

    @Override
    public ApiService invoke() {
        AppComponent component = AppComponent.Holder.instance;
        return component.getApiService();
    }
}
