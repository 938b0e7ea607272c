/*
 * Keeps the user's session settings in a private SharedPreferences file: token, e-mail, user id,
 * device token, a password hash, two lists of reason strings and a profile flag. Plain strings are
 * stored as given and read back as "" when absent. The reason lists travel as JSON arrays, written
 * by toJson and read by parseReasons. The password is kept only as a "salt:hash" from hashPass,
 * which isPassword rebuilds with the stored salt. Writes use apply, which updates memory at once
 * and saves to disk in the background.
 */
package app.prefs;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.settings.Preferences;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class PrefsStore implements Preferences {

    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is MODE_PRIVATE, and the package name plus "_preferences" is the file the default
        // shared preferences use, so both read the same values.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    public final <T> String toJson(T value) {
        Gson gson = new Gson();
        // Gson writes by the runtime class, so a List comes out as a JSON array that parseReasons
        // reads back as String[]; the writer's IOException is rethrown unchecked.
        Class type = value.getClass();
        StringWriter writer = new StringWriter();

        try {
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
        String token = prefs.getString("token", "");
        // The null check keeps the contract of never returning null.
        return token == null ? "" : token;
    }

    @Override
    public void setPass(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Only a salted hash of the password is kept; the empty value of a signed-out session
        // stays empty.
        value = value.isEmpty() ? value : hashPass(value, null);
        prefs.edit().putString("pass", value).apply();
    }

    @Override
    public void setToken(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        prefs.edit().putString("token", value).apply();
    }

    @Override
    public void setReasonsText(List<String> value) {
        prefs.edit().putString("reasonsText", toJson(value)).apply();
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
    public boolean isPassword(String value) {
        String stored = getPass();
        // Base64 text has no colon, so the first colon separates salt from hash; colon > 0 rejects
        // an empty stored value or an empty salt, so a signed-out state never matches.
        int colon = stored.indexOf(':');
        // The candidate is hashed with the stored salt, and the two salt:hash strings are compared
        // byte for byte by MessageDigest.isEqual.
        return colon > 0 && MessageDigest.isEqual(stored.getBytes(),
                hashPass(value, stored.substring(0, colon)).getBytes());
    }

    /** "salt:hash": PBKDF2 of the password with the given salt, or with a new random one when null. */
    public static String hashPass(String password, String salt) {
        // 16 random bytes encode to 24 Base64 characters.
        if (salt == null) {
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            salt = Base64.encodeToString(random, Base64.NO_WRAP);
        }
        try {
            // The salt's Base64 text, not its raw bytes, feeds PBKDF2, so isPassword must pass
            // that same text back; 10000 iterations give 256 bits, i.e. 32 bytes.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes(), 10000, 256)).getEncoded();
            // 32 bytes encode to 44 characters, so a new value is 24 + 1 + 44 = 69 characters
            // long.
            return salt + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A platform without PBKDF2WithHmacSHA1 turns into an unchecked error.
            throw new IllegalStateException(e);
        }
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
        prefs.edit().putString("reasonsId", toJson(value)).apply();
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
            // A missing value, or any JSON that does not yield a string array, makes the parse or
            // the not-null check throw, and the empty list is returned instead.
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
