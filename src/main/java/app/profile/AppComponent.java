package app.profile;

import com.google.gson.Gson;

import app.settings.Preferences;

/**
 * The app's shared objects, reached through Holder.instance.
 */
public interface AppComponent {

    ApiService getApiService();

    ChatRepository getChatRepository();

    StateFlows getStateFlows();

    Gson getGson();

    Preferences getSettings();

    /** The stored settings, as Kotlin callers name them. */
    default Preferences settings() {
        return getSettings();
    }

    String getMetrikaUrl();

    ProfileView getProfileView();

    String getApiUrl();

    /** The holder under the name Kotlin gives a companion object, as some callers reach it. */
    Holder Companion = Holder.INSTANCE;

    final class Holder {
        public static final Holder INSTANCE = new Holder();
        /**
         * Null until the app assigns it. The service's lazy getters read it on first use and throw
         * NullPointerException if it is still unset.
         */
        static public AppComponent instance;

        public static AppComponent getInstance() {
            return instance;
        }
    }
}
