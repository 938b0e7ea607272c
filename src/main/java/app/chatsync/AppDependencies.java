/*
 * Implements AppComponent as a lazy service locator. The constructor only wraps one factory per
 * dependency in kotlin.Lazy, and each getter builds its object on the first call and then returns
 * the same one. Factories reach other dependencies through the getters, so the first getApiService
 * call also builds settings, state flows and the Firebase-backed chat repository. Only getGson is
 * not lazy. If a factory throws, Lazy stores nothing, and the next getter call runs the factory
 * again.
 */
package app.chatsync;


import android.content.Context;
import android.text.TextUtils;

import com.quanedor.domain.data.entity.enums.FriendStatus;
import com.quanedor.domain.data.entity.enums.Sex;

import adapters.FriendStatusLookup;
import adapters.FriendStatusPropertyReference;
import adapters.ProfileRepository;
import adapters.SexLookup;
import adapters.SexPropertyReference;
import adapters.StringKeyedTypeAdapter;
import app.prefs.PrefsStore;
import app.profile.ApiService;
import app.profile.AppComponent;
import app.profile.ChatRepository;
import app.profile.ProfileView;
import app.profile.StateFlows;
import app.settings.Preferences;
import json.CalendarTypeAdapter;


import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

public final class AppDependencies implements AppComponent {
    /**
     * Each Lazy uses Kotlin's default synchronized mode, so concurrent first reads run its
     * initializer once and share the result.
     */
    public final kotlin.Lazy lazyMetrikaUrl;
    public final kotlin.Lazy lazySettings;
    public final kotlin.Lazy lazyChatRepository;
    public final kotlin.Lazy lazyApiUrl;
    public final kotlin.Lazy lazyRepository;
    public final kotlin.Lazy lazyViewState;
    public final kotlin.Lazy lazyStateFlows;
    /**
     * PrefsStoreFactory and ProfileRepositoryFactory read this when they first run, not when
     * AppDependencies is constructed.
     */
    public final Context appContext;

    public AppDependencies(Context appContext) {
        this.appContext = appContext;
        this.lazySettings = kotlin.LazyKt.lazy(new PrefsStoreFactory());
        this.lazyRepository = kotlin.LazyKt.lazy(new ProfileRepositoryFactory());
        this.lazyStateFlows = kotlin.LazyKt.lazy(LocalStoreHolder.INSTANCE);
        this.lazyViewState = kotlin.LazyKt.lazy(ViewStateHolder.INSTANCE);
        this.lazyApiUrl = kotlin.LazyKt.lazy(ApiUrlHolder.INSTANCE);
        this.lazyMetrikaUrl = kotlin.LazyKt.lazy(MetrikaUrlHolder.INSTANCE);
        this.lazyChatRepository = kotlin.LazyKt.lazy(new ChatRepositoryFactory());
    }

    // region Dependency providers
    @Override
    public com.google.gson.Gson getGson() {
        // Every call makes a new builder and so a new Gson; a caller that wants a single instance
        // must keep it.
        var builder = new com.google.gson.GsonBuilder();
        // registerTypeAdapter matches the exact type only, so GregorianCalendar needs its own
        // registration for its fields to use CalendarTypeAdapter.
        builder.registerTypeAdapter(Calendar.class, new CalendarTypeAdapter());
        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarTypeAdapter());
        // Sex and FriendStatus use the same adapter class. Each is built from its property
        // reference, a lookup over the enum companion's map, and its UNKNOWN constant.
        builder.registerTypeAdapter(Sex.class, new StringKeyedTypeAdapter<>(SexPropertyReference.INSTANCE,
                new SexLookup(Sex.Companion.getMap()), Sex.UNKNOWN));
        builder.registerTypeAdapter(FriendStatus.class, new StringKeyedTypeAdapter<>(FriendStatusPropertyReference.INSTANCE,
                new FriendStatusLookup(FriendStatus.Companion.getMap()), FriendStatus.UNKNOWN));
        // create() builds the factory list: the registered adapters, then its default ones.
        return builder
                .create();
    }

    @Override
    public Preferences getSettings() {
        // This cast needs the PrefsStore built by PrefsStoreFactory to be a Preferences; otherwise
        // it throws ClassCastException here.
        return (Preferences) this.lazySettings.getValue();
    }

    @Override
    public StateFlows getStateFlows() {
        // LocalStoreHolder builds an AppSchedulers, so this cast needs AppSchedulers to be a
        // StateFlows.
        return (StateFlows) this.lazyStateFlows.getValue();
    }

    @Override
    public ProfileView getProfileView() {
        return (ProfileView) this.lazyViewState.getValue();
    }

    @Override
    public String getApiUrl() {
        return (String) this.lazyApiUrl.getValue();
    }

    @Override
    public ChatRepository getChatRepository() {
        return (ChatRepository) this.lazyChatRepository.getValue();
    }

    @Override
    public ApiService getApiService() {
        // The first call builds a ProfileRepository, which builds the chat repository and can
        // therefore throw that factory's DatabaseException.
        return (ApiService) this.lazyRepository.getValue();
    }

    @Override
    public String getMetrikaUrl() {
        return (String) this.lazyMetrikaUrl.getValue();
    }

    // region Nested types

    private final class ChatRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        ChatRepositoryFactory() {
            super(0);
        }

        /**
         * Takes the database URL from the Firebase options, or else builds one from the project
         * ID; if neither is set, it throws DatabaseException.
         */
        @Override
        public FirebaseChatRepository invoke() {
            Objects.requireNonNull(AppDependencies.this);
            final var app = com.google.firebase.FirebaseApp.getInstance();
            app.getOptions();
            var databaseUrl = app.getOptions().getDatabaseUrl();
            if (databaseUrl == null) {
                app.getOptions();
                if (app.getOptions().getProjectId() == null) {
                    throw new com.google.firebase.database.DatabaseException(
                            "Failed to get FirebaseDatabase instance: Can\'t determine Firebase Database URL. Be sure to include a Project ID in your" +
                                    " configuration.");
                }
                // Example: project ID demo gives a root URL whose host is
                // demo-default-rtdb.firebaseio.com; it has no path, so the path check below
                // passes.
                StringBuilder sb = new StringBuilder().append("https://");
                app.getOptions();
                databaseUrl = sb.append(app.getOptions().getProjectId()).append("-default-rtdb.firebaseio.com").toString();
            }

            com.google.firebase.database.FirebaseDatabase firebaseDatabase;
            synchronized (com.google.firebase.database.FirebaseDatabase.class) {
                // A database URL that is empty in the options is rejected here, before getInstance
                // is called.
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new com.google.firebase.database.DatabaseException(
                            "Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your"
                                    + " getInstance() call.");
                }
                com.google.android.gms.common.internal.Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
                app.getOptions();
                final com.google.firebase.database.FirebaseDatabase instance = com.google.firebase.database.FirebaseDatabase.getInstance(app, databaseUrl);
                com.google.android.gms.common.internal.Preconditions.checkNotNull(
                        instance, "Firebase Database component is not present.");
                android.net.Uri parsedUrl = android.net.Uri.parse(databaseUrl);
                // Only a root URL passes: an empty path or / is accepted, while a URL ending in
                // /chats has path /chats and throws. The instance has already been obtained by
                // this point, but it is not returned.
                if (!TextUtils.isEmpty(parsedUrl.getPath()) && !"/".equals(parsedUrl.getPath())) {
                    var message =
                            "Specified Database URL '"
                                    + databaseUrl
                                    + "' is invalid. It should point to the root of a Firebase Database but it includes a path:"
                                    + " "
                                    + parsedUrl.getPath();
                    throw new com.google.firebase.database.DatabaseException(message);
                }
                firebaseDatabase = instance;
            }
            // getSettings and getStateFlows may build those dependencies here if nothing has asked
            // for them yet.
            return new FirebaseChatRepository(firebaseDatabase, AppDependencies.this.getSettings(), AppDependencies.this.getStateFlows());
        }
    }

    private final class PrefsStoreFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        PrefsStoreFactory() {
            super(0);
        }

        @Override
        public PrefsStore invoke() {
            return new PrefsStore(AppDependencies.this.appContext);
        }
    }

    private final class ProfileRepositoryFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        ProfileRepositoryFactory() {
            super(0);
        }

        @Override
        public ProfileRepository invoke() {
            // getChatRepository runs ChatRepositoryFactory on first use, so building this
            // repository also sets up Firebase. The cache directory is passed as an absolute path
            // string.
            return new ProfileRepository(AppDependencies.this.getStateFlows(), AppDependencies.this.getSettings(),
                    AppDependencies.this.getChatRepository(), AppDependencies.this.appContext.getCacheDir().getAbsolutePath());
        }
    }
    // endregion
}
