package app.chatsync;

import a9.a0_2;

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

import d9.q_2;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

/**
 * Every dependency is built lazily and at most once per instance; constructing this class creates
 * nothing.
 */
public final class AppDependencies implements AppComponent {
    public final ia.b_2 lazyMetrikaUrl;
    public final ia.b_2 lazyJsonStore;
    public final ia.b_2 lazyChatRepository;
    public final ia.b_2 lazyApiUrl;
    public final ia.b_2 lazyRepository;
    public final ia.b_2 lazyViewState;
    public final ia.b_2 lazyStateFlows;
    public final Context appContext;

    public AppDependencies(Context appContext) {
        this.appContext = appContext;
        // Factories may call back into this class, so the repository chain resolves settings,
        // error flows and chat repository on first use.
        this.lazyJsonStore = z8.d_2.g(new PrefsStoreFactory());
        this.lazyRepository = z8.d_2.g(new ProfileRepositoryFactory());
        this.lazyStateFlows = z8.d_2.g(LocalStoreHolder.INSTANCE);
        this.lazyViewState = z8.d_2.g(ViewStateHolder.INSTANCE);
        this.lazyApiUrl = z8.d_2.g(ApiUrlHolder.INSTANCE);
        this.lazyMetrikaUrl = z8.d_2.g(MetrikaUrlHolder.INSTANCE);
        this.lazyChatRepository = z8.d_2.g(new ChatRepositoryFactory());
    }

    // region Dependency providers
    @Override
    public a9.j_2 getGson() {
        var builder = new a9.k_2();
        builder.a(Calendar.class, new CalendarTypeAdapter());
        builder.a(GregorianCalendar.class, new CalendarTypeAdapter());
        builder.a(Sex.class, new StringKeyedTypeAdapter<>(SexPropertyReference.instance,
                new SexLookup(Sex.Companion.getMap()), Sex.UNKNOWN));
        builder.a(FriendStatus.class, new StringKeyedTypeAdapter<>(FriendStatusPropertyReference.instance,
                new FriendStatusLookup(FriendStatus.Companion.getMap()), FriendStatus.UNKNOWN));
        // Factory list is built as reversed registered factories, then reversed hierarchy
        // factories, then date adapters; the +3 leaves room for those three adapters.
        int size = builder.e.size();
        int capacity = builder.f.size() + size + 3;
        ArrayList factories = new ArrayList<>(capacity);
        factories.addAll(builder.e);
        Collections.reverse(factories);
        List extraFactories = builder.f;
        ArrayList reversedExtraFactories = new ArrayList<>(extraFactories);
        Collections.reverse(reversedExtraFactories);
        factories.addAll(reversedExtraFactories);
        int dateStyle = builder.g;
        int timeStyle = builder.h;
        // Date adapters are added only when both date and time styles differ from 2.
        if (dateStyle != 2 && timeStyle != 2) {
            a9.a_2 dateAdapter = new a9.a_2(Date.class, dateStyle, timeStyle);
            a9.a_2 timestampAdapter = new a9.a_2(Timestamp.class, dateStyle, timeStyle);
            a9.a_2 sqlDateAdapter = new a9.a_2(java.sql.Date.class, dateStyle, timeStyle);
            a0_2 factory = d9.o_2.a;
            factories.add(new q_2(Date.class, dateAdapter));
            factories.add(new q_2(Timestamp.class, timestampAdapter));
            factories.add(new q_2(java.sql.Date.class, sqlDateAdapter));
        }
        return new a9.j_2(builder.a, builder.c, builder.d, false, false, false, builder.i, false, false, false,
                builder.b, null, builder.g, builder.h, builder.e, builder.f, factories);
    }

    @Override
    public Preferences getSettings() {
        return (Preferences) this.lazyJsonStore.getValue();
    }

    @Override
    public StateFlows getErrorsFlows() {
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
        return (ApiService) this.lazyRepository.getValue();
    }

    @Override
    public String getMetrikaUrl() {
        return (String) this.lazyMetrikaUrl.getValue();
    }

    // region Nested types

    private final class ChatRepositoryFactory extends sa.k_2 implements ra.a_2 {
        ChatRepositoryFactory() {
            super(0);
        }

        @Override
        public FirebaseChatRepository b() {
            Objects.requireNonNull(AppDependencies.this);
            final var app = k7.c_2.b();
            app.a();
            var databaseUrl = app.c.c;
            if (databaseUrl == null) {
                app.a();
                if (app.c.g == null) {
                    throw new r7.e_2(
                            "Failed to get FirebaseDatabase instance: Can\'t determine Firebase Database URL. Be sure to include a Project ID in your" +
                                    " configuration.");
                }
                StringBuilder sb = new StringBuilder().append("https://");
                app.a();
                databaseUrl = androidx.activity.b_2.a(sb, app.c.g, "-default-rtdb.firebaseio.com");
            }

            r7.j_2 firebaseDatabase;
            // Locked on the database class so instance lookup and URL checks run one at a time.
            synchronized (r7.j_2.class) {
                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new r7.e_2(
                            "Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your"
                                    + " getInstance() call.");
                }
                d.c_2.i(app, "Provided FirebaseApp must not be null.");
                app.a();
                final r7.k_2 firebaseDatabaseST = app.d_4.a(r7.k_2.class);
                d.c_2.i(
                        firebaseDatabaseST, "Firebase Database component is not present.");
                z7.f_2 parsedUrl = z7.l_2.c(databaseUrl);
                // A URL carrying a path is rejected; it must point at the database root.
                if (!parsedUrl.b.isEmpty()) {
                    var message =
                            "Specified Database URL '"
                                    + databaseUrl
                                    + "' is invalid. It should point to the root of a Firebase Database but it includes a path:"
                                    + " "
                                    + parsedUrl.b.toString();
                    throw new r7.e_2(message);
                }
                firebaseDatabase = firebaseDatabaseST.a(parsedUrl.a);
            }
            final var settings = AppDependencies.this.getSettings();
            return new FirebaseChatRepository(firebaseDatabase, settings, AppDependencies.this.getErrorsFlows());
        }
    }

    private final class PrefsStoreFactory extends sa.k_2 implements ra.a_2 {
        PrefsStoreFactory() {
            super(0);
        }

        @Override
        public PrefsStore b() {
            return new PrefsStore(AppDependencies.this.appContext);
        }
    }

    private final class ProfileRepositoryFactory extends sa.k_2 implements ra.a_2 {
        ProfileRepositoryFactory() {
            super(0);
        }

        @Override
        public ProfileRepository b() {
            // Built after the chat repository and settings, since those are resolved inside this
            // call; the cache directory path is read at construction.
            return new ProfileRepository(AppDependencies.this.getErrorsFlows(), AppDependencies.this.getSettings(),
                    AppDependencies.this.getChatRepository(), AppDependencies.this.appContext.getCacheDir().getAbsolutePath());
        }
    }
    // endregion
}
