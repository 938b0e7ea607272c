package app.mvp.base;

import a9.Gson;

import app.network.ReloadAction;
import app.profile.ApiService;
import app.profile.AppComponent;
import app.profile.ChatRepository;
import app.profile.Navigator;
import app.settings.Preferences;

import com.quanedor.domain.data.entity.server_error.ServerError;

import da.TrampolineScheduler;

import eb.MediaType;
import eb.ResponseBody;

import ia.Lazy;
import ia.Unit;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Objects;

import q9.Observable;
import q9.Scheduler;

import ra.Function0;
import ra.Function1;

import rb.BufferedSource;

import sa.Lambda;

import tb.HttpException;
import tb.Response;

import app.constraint.Intrinsics;

import y9.LambdaObserver;

/**
 * Holds the view weakly so a destroyed screen can be collected, and collects every subscription
 * into one container cleared in onDestroy.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {
    public final AppComponent appComponent;
    /**
     * Every subscription made through subscribeSimple or subscribeSafely is added here and
     * disposed together.
     */
    public final s9.a_2 disposables = new s9.a_2(0);
    public final Preferences preferences;
    public final Lazy profileStore;
    public final Lazy settingsStore;
    /**
     * Null until attachView runs; getView returns null before that and after the view is
     * collected.
     */
    public WeakReference<V> viewRef;


    @Override // app.mvp.base.Presenter
    public Unit onResume() {
        return Unit.INSTANCE;
    }

    @Override // app.mvp.base.Presenter
    public Unit onStart() {
        return Unit.INSTANCE;
    }

    @Override // app.mvp.base.Presenter
    public void onDestroy() {
        WeakReference<V> weakReference = this.viewRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        // Disposes all tracked subscriptions so no callback reaches a dead view.
        this.disposables.d();
    }

    /**
     * Callers must handle null: before attachView, after onDestroy, or once the view is collected.
     */
    public final V getView() {
        WeakReference<V> weakReference = this.viewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public void onInit() {
    }

    public final <T> void subscribeSimple(q9.j_2<T> single, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        Intrinsics.j(single, "<this>");
        // Results are delivered on the shared observe scheduler; success uses kind 0 and errors
        // kind 1 of CallbackConsumer.
        this.disposables.c(single.d(this.appComponent.getStateFlows().observeScheduler()).e(new CallbackConsumer(onSuccess, 0), new CallbackConsumer(onError, 1)));
    }

    public BasePresenter() {
        // Fails fast if the component holder was not set before any presenter is built.
        AppComponent instance = AppComponent.Holder.instance;
        if (instance == null) {
            Intrinsics.q("instance");
            throw null;
        }
        this.appComponent = instance;
        this.preferences = this.appComponent.getSettings();
        final class ApiServiceProvider extends Lambda implements Function0<ApiService> {
            ApiServiceProvider() {
                super(0);
            }

            @Override
            public ApiService invoke() {
                return BasePresenter.this.appComponent.getApiService();
            }
        }
        // Lazy, so the service is fetched from the component only on first use of getProfileStore.
        this.profileStore = z8.d_2.g(new ApiServiceProvider());
        final class ChatRepositoryProvider extends Lambda implements Function0<ChatRepository> {
            ChatRepositoryProvider() {
                super(0);
            }

            @Override
            public ChatRepository invoke() {
                return BasePresenter.this.appComponent.getChatRepository();
            }
        }
        // Lazy like profileStore; resolved on first getSettingsStore call.
        this.settingsStore = z8.d_2.g(new ChatRepositoryProvider());
    }

    /**
     * Builds a user-facing message; returns "" when an HTTP error has no body, otherwise may
     * return the server message, which can be null.
     */
    public final String extractErrorMessage(Throwable throwable) {
        String message;
        Intrinsics.j(throwable, "<this>");
        if (throwable instanceof HttpException) {
            ServerError serverError;
            Response response = ((HttpException) throwable).b;
            ResponseBody errorBody;
            if (response != null && (errorBody = response.c) != null) {
                Intrinsics.j(errorBody, "<this>");
                // Stays an empty ServerError when the body can't be read or parsed.
                serverError = new ServerError(null, null, null, 7, null);
                try {
                    Gson gson = new Gson();
                    BufferedSource source = errorBody.f();
                    String json;
                    try {
                        MediaType contentType = errorBody.e();
                        Charset charset;
                        // Falls back to the default charset when the body has no content type or
                        // no charset.
                        if (contentType == null || (charset = contentType.charset(za.a_2.a)) == null) {
                            charset = za.a_2.a;
                        }
                        json = source.readString(fb.c_2.q(source, charset));
                    } catch (Throwable readError) {
                        // Closes the source with the read error attached, then rethrows into the
                        // outer catch.
                        z8.d_2.b(source, readError);
                        throw readError;
                    }
                    z8.d_2.b(source, null);
                    Object parsed = gson.fromJson(json, ServerError.class);
                    Intrinsics.i(parsed, "Gson().fromJson(string(), ServerError::class.java)");
                    serverError = (ServerError) parsed;
                } catch (Exception ignored) {
                }
            } else {
                serverError = null;
            }
            StringBuilder sb = new StringBuilder();
            if (serverError == null) {
                return "";
            }
            if (serverError.getErrors() != null) {
                Iterator it = serverError.getErrors().iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        ja.e_2.l();
                        throw null;
                    }
                    sb.append(((com.quanedor.domain.data.entity.server_error.Error) next).getMessage());
                    // Newline between messages but not after the last, e.g. two errors give
                    // "a\nb".
                    sb.append(index == ja.e_2.e(serverError.getErrors()) ? "" : "\n");
                    index = nextIndex;
                }
                String errors = sb.toString();
                Intrinsics.i(errors, "it");
                // If all error messages are empty, falls back to the top-level message.
                message = errors.length() == 0 ? serverError.getMessage() : errors;
                return message;
            }
            message = serverError.getMessage();
            return message;
        }
        message = throwable.getMessage();
        if (message == null) {
            return "";
        }
        return message;
    }

    /**
     * Default-argument bridge: bit 2 substitutes a stack-trace printer for onError, bit 4 a no-op
     * for onComplete.
     */
    public static /* synthetic */ void subscribeSafely$default(BasePresenter basePresenter, Observable source, Function1 onSuccess, Function1 onError, Function0 onComplete, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onError = PrintStackTraceAction.INSTANCE;
        }
        if ((mask & 4) != 0) {
            onComplete = EmptyAction.INSTANCE;
        }
        basePresenter.subscribeSafely(source, onSuccess, onError, onComplete);
    }

    public final <T> void subscribeSafely(Observable<T> source, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete) {
        Intrinsics.j(source, "<this>");
        Intrinsics.j(onSuccess, "onSuccess");
        Intrinsics.j(onError, "onError");
        Intrinsics.j(onComplete, "onComplete");
        s9.a_2 disposableSet = this.disposables;
        Scheduler scheduler = this.appComponent.getStateFlows().observeScheduler();
        Objects.requireNonNull(source);
        int bufferSize = q9.b_2.a;
        Objects.requireNonNull(scheduler, "scheduler is null");
        w9.b_2.a(bufferSize, "bufferSize");
        // Values use kind 2 and errors kind 3 of CallbackConsumer.
        LambdaObserver observer = new LambdaObserver<>(new CallbackConsumer(onSuccess, 2), new CallbackConsumer(onError, 3), new ReloadAction(onComplete, 1), w9.a_2.c);
        // Subscribes the observer on the scheduler, observing on a worker unless it is a trampoline.
        try {
            // A trampoline scheduler runs inline, so no observe-on wrapper is needed.
            if (scheduler instanceof TrampolineScheduler) {
                source.subscribe(observer);
            } else {
                Scheduler.Worker worker = scheduler.createWorker();
                source.subscribe(new aa.j_2<>(observer, worker, false, bufferSize));
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            e8.q_2.r(e);
            fa.a_2.b(e);
            // Non-NPE failures are rethrown wrapped in an NPE, keeping the original as the cause.
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        // Tracked only after a successful subscribe, so onDestroy disposes it.
        disposableSet.c(observer);
    }

    public final Navigator getNavigator() {
        return this.appComponent.getNavigator();
    }

    public final ApiService getProfileStore() {
        return (ApiService) this.profileStore.getValue();
    }

    public final ChatRepository getSettingsStore() {
        return (ChatRepository) this.settingsStore.getValue();
    }

    @Override // app.mvp.base.Presenter
    public Unit onStop() {
        return Unit.INSTANCE;
    }

    @Override // app.mvp.base.Presenter
    public Unit onViewReady() {
        // onInit runs each time the view reports ready.
        onInit();
        return Unit.INSTANCE;
    }

    @Override // app.mvp.base.Presenter
    public void attachView(V v7) {
        // Replaces any earlier reference; the old view is not notified.
        this.viewRef = new WeakReference<>(v7);
    }

    @Override // app.mvp.base.Presenter
    public Unit onPause() {
        return Unit.INSTANCE;
    }
}
