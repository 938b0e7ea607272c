/*
 * Base class for presenters. It holds the attached view weakly and adds every subscription made
 * through subscribeSimple, subscribeList and subscribeSafely to one CompositeDisposable, which
 * onDestroy clears. Those methods deliver callbacks on the scheduler returned by the app
 * component's state flows. The constructor captures the AppComponent singleton, which must already
 * be set. The API service and chat repository are then resolved lazily on first use.
 * extractErrorMessage turns an HTTP error body, or any other throwable, into display text. Of the
 * lifecycle callbacks, only onViewReady (which runs onInit) and onDestroy do any work.
 */
package app.mvp.base;

import com.google.gson.Gson;

import app.network.ReloadAction;
import app.profile.ApiService;
import app.profile.AppComponent;
import app.profile.ChatRepository;
import app.profile.ProfileView;
import app.settings.Preferences;

import com.quanedor.domain.data.entity.server_error.ServerError;

import io.reactivex.internal.schedulers.TrampolineScheduler;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import kotlin.Lazy;
import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okio.BufferedSource;

import kotlin.jvm.internal.Lambda;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.observers.LambdaObserver;

public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {
    public final AppComponent appComponent;
    /**
     * Clearing this in onDestroy disposes every subscription it holds. In RxJava, clear (unlike
     * dispose) leaves the container usable, so later subscriptions are still tracked.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final Preferences preferences;
    /**
     * Holds the ApiService and is resolved on the first getProfileStore call; getComponent,
     * getStore, getDependencies and getUseCases all read through it.
     */
    private final Lazy profileStore;
    public final Lazy lazyChatRepository;
    /**
     * Null until attachView runs. Because the reference is weak, the presenter does not keep the
     * view alive.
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
        // Drops the view first, so getView returns null from then on. Clearing the disposables
        // then stops the callbacks of pending requests.
        WeakReference<V> weakReference = this.viewRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        this.disposables.clear();
    }

    /**
     * Returns null before attachView, after onDestroy, or once the view has been collected, so
     * callers must check for null.
     */
    public final V getView() {
        WeakReference<V> weakReference = this.viewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public Unit onInit() {
        return Unit.INSTANCE;
    }

    public final <T> void subscribeSimple(io.reactivex.Single<T> single, Function1<? super T, ?> onSuccess, Function1<? super Throwable, ?> onError) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        // The error consumer also catches upstream failures, so the Single never reaches RxJava's
        // undeliverable-error handler; disposing the presenter cancels the request.
        this.disposables.add(single.observeOn(this.appComponent.getStateFlows().observeScheduler()).subscribe(new CallbackConsumer(onSuccess, 0), new CallbackConsumer(onError, 1)));
    }

    /**
     * Each list's page request in flight (a key a list, or a tab of one), so that a new search or
     * filter can drop it.
     */
    private final java.util.Map<Object, io.reactivex.disposables.Disposable> listRequests = new java.util.HashMap<>();

    /** subscribeSimple for a list's page request, kept under the list's key until the next one. */
    public final <T> void subscribeList(Object key, io.reactivex.Single<T> single, Function1<? super T, ?> onSuccess, Function1<? super Throwable, ?> onError) {
        io.reactivex.disposables.Disposable request = single.observeOn(this.appComponent.getStateFlows().observeScheduler()).subscribe(new CallbackConsumer(onSuccess, 0), new CallbackConsumer(onError, 1));
        // Overwrites the mapping for the key, so cancelListRequest reaches only the latest request
        // made under that key.
        this.listRequests.put(key, request);
        this.disposables.add(request);
    }

    /** Drops the list's request in flight, if any: neither its result nor its error arrives. */
    public final void cancelListRequest(Object key) {
        // RxJava's CompositeDisposable.remove also disposes what it removes, which is what stops
        // delivery. An unknown or already-cancelled key does nothing.
        io.reactivex.disposables.Disposable request = this.listRequests.remove(key);
        if (request != null) {
            this.disposables.remove(request);
        }
    }

    public BasePresenter() {
        AppComponent instance = AppComponent.Holder.instance;
        // Kotlin's lateinit check: if no AppComponent has been installed, constructing any
        // presenter throws. The throw null after it is never reached.
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        this.appComponent = instance;
        // Read once at construction; settings replaced in the component later are not seen here.
        this.preferences = this.appComponent.getSettings();
        final class ApiServiceProvider extends Lambda<ApiService> implements Function0<ApiService> {
            ApiServiceProvider() {
                super(0);
            }

            @Override
            public ApiService invoke() {
                return BasePresenter.this.appComponent.getApiService();
            }
        }
        // Kotlin's lazy defaults to synchronized mode, so the service is fetched from the
        // component once, even when first read from several threads.
        this.profileStore = kotlin.LazyKt.lazy(new ApiServiceProvider());
        final class ChatRepositoryProvider extends Lambda<ChatRepository> implements Function0<ChatRepository> {
            ChatRepositoryProvider() {
                super(0);
            }

            @Override
            public ChatRepository invoke() {
                return BasePresenter.this.appComponent.getChatRepository();
            }
        }
        // Lazy like profileStore; resolved on first getChatRepository call.
        this.lazyChatRepository = kotlin.LazyKt.lazy(new ChatRepositoryProvider());
    }

    /**
     * Example: if the parsed ServerError has errors with messages "A" and "B", the result is
     * "A\nB". The last index gets no separator. With an empty errors list, the text is empty, so
     * the method falls back to the ServerError's own message. A non-HTTP throwable yields its
     * message, or "" when that is null. An HTTP error with no response or no error body also
     * yields "".
     */
    public final String extractErrorMessage(Throwable throwable) {
        String message;
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        if (throwable instanceof HttpException) {
            ServerError serverError;
            Response response = ((HttpException) throwable).response();
            ResponseBody errorBody;
            if (response != null && (errorBody = response.errorBody()) != null) {
                Intrinsics.checkNotNullParameter(errorBody, "<this>");
                // Stays an empty ServerError when the body can't be read or parsed.
                serverError = new ServerError();
                try {
                    Gson gson = new Gson();
                    BufferedSource source = errorBody.source();
                    String json;
                    try {
                        MediaType contentType = errorBody.contentType();
                        Charset charset;
                        // Uses the charset from Content-Type when it names one, otherwise UTF-8.
                        // readBomAsCharset then lets a byte-order mark at the start of the body
                        // override that choice.
                        if (contentType == null || (charset = contentType.charset(kotlin.text.Charsets.UTF_8)) == null) {
                            charset = kotlin.text.Charsets.UTF_8;
                        }
                        json = source.readString(okhttp3.internal.Util.readBomAsCharset(source, charset));
                    } catch (Throwable readError) {
                        // closeFinally closes the source and attaches any close failure as
                        // suppressed. An Exception rethrown here is swallowed by the outer catch,
                        // which leaves the empty ServerError.
                        kotlin.io.CloseableKt.closeFinally(source, readError);
                        throw readError;
                    }
                    kotlin.io.CloseableKt.closeFinally(source, null);
                    Object parsed = gson.fromJson(json, ServerError.class);
                    // Gson returns null for an empty body, and this check then throws; the outer
                    // catch turns that into the empty ServerError too.
                    Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(string(), ServerError::class.java)");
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
                    // The index can only go negative through int overflow, once more than
                    // Integer.MAX_VALUE errors have been visited.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // StringBuilder appends the text "null" for an error whose message is null.
                    sb.append(((com.quanedor.domain.data.entity.server_error.Error) next).getMessage());
                    sb.append(index == kotlin.collections.CollectionsKt.getLastIndex(serverError.getErrors()) ? "" : "\n");
                    index = nextIndex;
                }
                String errors = sb.toString();
                Intrinsics.checkNotNullExpressionValue(errors, "it");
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
     * Kotlin default-argument bridge. Mask bit 2 replaces onError with a stack-trace printer, and
     * bit 4 replaces onComplete with a no-op. With mask 6, both are replaced. onSuccess has no
     * default.
     */
    public static void subscribeSafelyWithDefaults(BasePresenter basePresenter, Observable source, Function1 onSuccess, Function1 onError, Function0 onComplete, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onError = PrintStackTraceAction.INSTANCE;
        }
        if ((mask & 4) != 0) {
            onComplete = EmptyAction.INSTANCE;
        }
        basePresenter.subscribeSafely(source, onSuccess, onError, onComplete);
    }

    public final <T> void subscribeSafely(Observable<T> source, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        io.reactivex.disposables.CompositeDisposable disposableSet = this.disposables;
        Scheduler scheduler = this.appComponent.getStateFlows().observeScheduler();
        Objects.requireNonNull(source);
        int bufferSize = io.reactivex.Flowable.bufferSize();
        Objects.requireNonNull(scheduler, "scheduler is null");
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Positions follow LambdaObserver's order: value, error, completion, then the onSubscribe
        // consumer, which here does nothing.
        LambdaObserver observer = new LambdaObserver<>(new CallbackConsumer(onSuccess, 2), new CallbackConsumer(onError, 3), new ReloadAction(onComplete, 1), io.reactivex.internal.functions.Functions.emptyConsumer());
        // Subscribes the observer on the scheduler, observing on a worker unless it is a trampoline.
        try {
            if (scheduler instanceof TrampolineScheduler) {
                source.subscribe(observer);
            } else {
                // delayError is false, so an error is delivered as soon as it arrives, and queued
                // values not yet emitted are dropped.
                source.observeOn(scheduler, false, bufferSize).subscribe(observer);
            }
        } catch (NullPointerException e) {
            // A NullPointerException passes through unchanged. Other throwables go through
            // throwIfFatal, are reported to RxJavaPlugins, and are then rethrown wrapped as the
            // cause of a NullPointerException, as RxJava's own subscribe does.
            throw e;
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            io.reactivex.plugins.RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        // Added only after subscribe has returned; if subscribe threw, the observer is never
        // tracked and onDestroy cannot dispose it.
        disposableSet.add(observer);
    }

    public final ProfileView getNavigator() {
        // Asked of the app component on every call; nothing is cached here.
        return this.appComponent.getProfileView();
    }

    public final ApiService getProfileStore() {
        return (ApiService) this.profileStore.getValue();
    }

    public final ChatRepository getChatRepository() {
        return (ChatRepository) this.lazyChatRepository.getValue();
    }

    @Override // app.mvp.base.Presenter
    public Unit onStop() {
        return Unit.INSTANCE;
    }

    @Override // app.mvp.base.Presenter
    public Unit onViewReady() {
        // onInit is the hook subclasses override to start work once the view is ready.
        onInit();
        return Unit.INSTANCE;
    }

    @Override // app.mvp.base.Presenter
    public void attachView(V view) {
        // Replaces any earlier reference without clearing it; the previous view is simply no
        // longer reachable from here.
        this.viewRef = new WeakReference<>(view);
    }

    @Override // app.mvp.base.Presenter
    public Unit onPause() {
        return Unit.INSTANCE;
    }

    @Override // app.mvp.base.Presenter
    public Unit onRestart() {
        return Unit.INSTANCE;
    }

    /** subscribeSimple under the name some presenters call it by. */
    public final <T> void subscribe(io.reactivex.Single<T> single, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        subscribeSimple(single, onSuccess, onError);
    }

    /** extractErrorMessage under the name some presenters call it by. */
    public final String getErrorMessage(Throwable throwable) {
        return extractErrorMessage(throwable);
    }

    /** The use-case store under the name presenters read it by (Kotlin {@code component}). */
    public final ApiService getComponent() {
        return getProfileStore();
    }

    /** The use-case store under the name presenters read it by (Kotlin {@code store}). */
    public final ApiService getStore() {
        return getProfileStore();
    }

    /** The use-case store under the name the event list reads its repository from. */
    public final ApiService getDependencies() {
        return getProfileStore();
    }

    /** getProfileStore under the name the chat presenter calls it by. */
    public final ApiService getUseCases() {
        return getProfileStore();
    }
}
