package app.profile;

import a9.j_2;

import s1.a_2;

public interface AppComponent {

    ApiService getApiService();

    ChatRepository getChatRepository();

    StateFlows getStateFlows();

    j_2 getNavigator();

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
