package se;

import app.profile.AppComponent;
import app.settings.Preferences;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Starts the replacement server, points the app at it and signs Ivan (user 1) in. */
final class Session {
    static BackendServer start() throws Exception {
        return app.auth.TestServer.start();
    }

    /** Logs in over HTTP and stores the session the way the login screen does. */
    static void signIn(BackendServer server) throws Exception {
        String body = "{\"credential\":\"ivan@example.com\",\"password\":\"password1\"}";
        Request request = new Request.Builder().url(server.url() + "login")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject auth = JsonParser.parseString(response.body().string()).getAsJsonObject();
            Preferences preferences = AppComponent.Holder.instance.getSettings();
            preferences.setToken(auth.get("token").getAsString());
            preferences.setUserId(auth.getAsJsonObject("user").get("ID").getAsString());
        }
    }

    /** GET on the server as Ivan; the raw JSON text. */
    static String get(BackendServer server, String path) throws Exception {
        Request request = new Request.Builder().url(server.url() + path)
                .header("Authorization", "Bearer " + AppComponent.Holder.instance.getSettings().getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
