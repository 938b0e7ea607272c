package app.settings;

import java.util.List;

/**
 * The stored session (token, user id, email, password hash, device token) and the cached complaint
 * reasons; PrefsStore keeps them in SharedPreferences. The default methods are the names some
 * callers use for the same keys.
 */
public interface Preferences {

    String getToken();

    void setToken(String value);

    String getPass();

    void setPass(String value);

    /** Whether value is the stored password; only its salted hash is kept. */
    boolean isPassword(String value);

    String getEmail();

    void setEmail(String value);

    String getUserId();

    void setUserId(String value);

    String getUserDeviceToken();

    void setUserDeviceToken(String value);

    /** The complaint reason ids, in the order of getReasonsText. */
    List<String> getReasonsId();

    /**
     * Set this together with setReasonsText in the same order, because the popup pairs them by
     * index.
     */
    void setReasonsId(List<String> value);

    /** The complaint reason texts shown in the popup. */
    List<String> getReasonsText();

    void setReasonsText(List<String> value);

    /** The bearer token sent with each request, as the token key. */
    default void setAccessToken(String value) {
        // setToken writes the same key; resetSession blanks the token by passing an empty string.
        setToken(value);
    }

    /** The login is the email the user signs in with. */
    default void setLogin(String value) {
        // The login and the email are one stored value.
        setEmail(value);
    }

    default void setPassword(String value) {
        setPass(value);
    }

    /** The push token of this device, sent at login and cleared with the session. */
    default void setDeviceToken(String value) {
        // This writes the same key as setUserDeviceToken.
        setUserDeviceToken(value);
    }

    default String currentUserId() {
        // This returns the same stored value as getUserId and load.
        return getUserId();
    }

    /** Loads the signed-in user's id. */
    default String load() {
        return getUserId();
    }

    /** The ids of the cached complaint reasons, the first list of the popup's pair. */
    default List<String> getComplaintReasons() {
        // Index i of this list belongs to index i of getComplaintTypes.
        return getReasonsId();
    }

    /** The texts of the cached complaint reasons, the list the popup shows. */
    default List<String> getComplaintTypes() {
        return getReasonsText();
    }

    /** Records that the signed-in user's profile has been loaded once (key profileLoaded). */
    void markProfileLoaded();
}
