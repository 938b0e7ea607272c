package app.profile;

import com.google.gson.Gson;

import s1.a_2;

public interface AppComponent {

    ApiService getApiService();

    ChatRepository getChatRepository();

    StateFlows getStateFlows();

    Gson getNavigator();

    a_2 getSettings();

    String getAppName();

    ProfileView getProfileView();

    String getDeviceId();

    final class Holder {
        public static final Holder INSTANCE = new Holder();
        static public AppComponent instance;
    }

    int START = 0;
}
