package app.profile;

import com.google.gson.Gson;

import app.settings.Preferences;

public interface AppComponent {

    ApiService getApiService();

    ChatRepository getChatRepository();

    StateFlows getStateFlows();

    Gson getNavigator();

    Preferences getSettings();

    String getAppName();

    ProfileView getProfileView();

    String getDeviceId();

    final class Holder {
        public static final Holder INSTANCE = new Holder();
        static public AppComponent instance;
    }

    int START = 0;
}
