package app.prefs;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.Preferences;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

/**
 * Stores session and cached list values in the app's default-named SharedPreferences file, so
 * every key here shares that one file.
 */
public final class PrefsStore implements Preferences {

    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is private mode; the file name is the package name plus "_preferences", the same
        // name the platform uses for default preferences.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    /**
     * Serializes by the runtime class of value, so a null value throws before Gson is reached.
     */
    public final <T> String toJson2(T value) {
        Gson gson = new Gson();
        Class type = value.getClass();
        StringWriter writer = new StringWriter();

        try {
            // Gson's writer reports failures as IOException; they are rethrown unchecked as
            // JsonIOException.
            gson.toJson(value, type, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }

        String json = writer.toString();
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }

    @Override
    public String getToken() {
        // Missing keys read back as the empty string, never null, and the same holds for every
        // string getter here.
        String token = prefs.getString("token", "");
        return token == null ? "" : token;
    }

    @Override
    public void setPass(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // apply() writes asynchronously, so a read right after returns the new value from memory
        // but the disk write may not have finished.
        prefs.edit().putString("pass", value).apply();
    }

    @Override
    public void setToken(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        prefs.edit().putString("token", value).apply();
    }

    @Override
    public void setReasonsText(List<String> value) {
        // The list is stored as a JSON array string and read back through parseReasons.
        prefs.edit().putString("reasonsText", toJson2(value)).apply();
    }

    @Override
    public void setUserDeviceToken(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        prefs.edit().putString("userDeviceToken", value).apply();
    }

    @Override
    public String getPass() {
        String pass = prefs.getString("pass", "");
        return pass == null ? "" : pass;
    }

    @Override
    public List<String> getReasonsId() {
        String json = prefs.getString("reasonsId", "");
        return parseReasons(json);
    }

    @Override
    public void setEmail(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        prefs.edit().putString("email", value).apply();
    }

    @Override
    public void setUserId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        prefs.edit().putString("userId", value).apply();
    }

    @Override
    public String getEmail() {
        String email = prefs.getString("email", "");
        return email == null ? "" : email;
    }

    @Override
    public void setReasonsId(List<String> value) {
        prefs.edit().putString("reasonsId", toJson2(value)).apply();
    }

    @Override
    public String getUserId() {
        String userId = prefs.getString("userId", "");
        return userId == null ? "" : userId;
    }

    @Override
    public String getUserDeviceToken() {
        String deviceToken = prefs.getString("userDeviceToken", "");
        return deviceToken == null ? "" : deviceToken;
    }

    @Override
    public List<String> getReasonsText() {
        String json = prefs.getString("reasonsText", "");
        return parseReasons(json);
    }

    // Falls back to an empty list when the stored JSON cannot be parsed.
    public final List<String> parseReasons(String json) {
        List reasons = EmptyList.INSTANCE;

        try {
            Gson gson = new Gson();
            // Element order is kept, e.g. ["a","b"] becomes [a, b].
            Object parsed = gson.fromJson(json, String[].class);
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(this, Array<String>::class.java)");
            reasons = ArraysKt.toList((Object[]) parsed);
        } catch (Exception e) {
        }

        return reasons;
    }

    @Override
    public void markProfileLoaded() {
        prefs.edit().putBoolean("profileLoaded", true).apply();
    }
}
