/*
 * Unit tests of the app's Gson configuration on ProfileData: enum fields read from lowercase
 * strings and written back, unknown or odd values mapping to UNKNOWN, and birthdays read from
 * epoch seconds, digit strings or two date formats. profile() puts the given fields after a fixed
 * ID, so each fragment passed in starts with a comma.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quanedor.domain.data.entity.enums.FriendStatus;
import com.quanedor.domain.data.entity.enums.Sex;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import org.junit.Test;

import app.chatsync.AppDependencies;

import java.util.Calendar;


/**
 * The JSON mapping of the entities through the app's own Gson (app/chatsync/AppDependencies).
 */
public class AppGsonTest {

    /** The app's own Gson, as AppDependencies builds it (the context is not used for it). */
    private final Gson gson = new AppDependencies(null).getGson();

    private ProfileData profile(String fields) {
        // With an empty argument the JSON holds only the ID, which exercises the defaults for
        // absent fields.
        return gson.fromJson("{\"ID\":\"42\"" + fields + "}", ProfileData.class);
    }

    @Test
    public void profileReadsAndWritesBack() {
        ProfileData read = profile(",\"firstName\":\"Иван\",\"birthday\":631152000,\"gender\":\"male\","
                + "\"friendStatus\":\"approve\",\"country\":{\"ID\":\"1\",\"name\":\"Россия\"},"
                + "\"city\":{\"ID\":\"7\",\"name\":\"Москва\",\"country\":{\"ID\":\"1\",\"name\":\"Россия\"}}");
        assertEquals("42", read.getID());
        assertEquals(Sex.MALE, read.getGender());
        assertEquals(FriendStatus.APPROVE, read.getFriendStatus());
        assertEquals("Москва", read.getCity().getName());
        assertEquals("Россия", read.getCountry().getName());
        // The birthday is epoch seconds: 631152000 × 1000 gives the 631152000000 milliseconds the
        // Calendar holds.
        assertEquals(631152000000L, read.getBirthday().getTimeInMillis());

        String json = gson.toJson(read);
        // Writing converts back: enums to their lowercase strings and the Calendar to seconds, not
        // milliseconds; the JSON itself is the failure message.
        assertTrue(json, json.contains("\"gender\":\"male\"") && json.contains("\"friendStatus\":\"approve\"")
                && json.contains("\"birthday\":631152000"));
        // The round trip must compare equal to the original, which relies on ProfileData's equals.
        assertEquals(read, gson.fromJson(json, ProfileData.class));
    }

    @Test
    public void enumStringsFallBackAsTheAdapterSays() {
        // a string with no mapping and other tokens give the fallback
        assertEquals(Sex.UNKNOWN, profile(",\"gender\":\"other\"").getGender());
        assertEquals(Sex.UNKNOWN, profile(",\"gender\":true").getGender());
        assertEquals(FriendStatus.UNKNOWN, profile(",\"friendStatus\":null").getFriendStatus());
        assertEquals(FriendStatus.UNKNOWN, profile(",\"friendStatus\":\"\"").getFriendStatus());
        assertEquals(FriendStatus.UNKNOWN, profile("").getFriendStatus());
    }

    @Test
    public void datesReadInEachAcceptedForm() {
        // A quoted number is read as seconds too.
        assertEquals(631152000000L, profile(",\"birthday\":\"631152000\"").getBirthday().getTimeInMillis());
        Calendar day = profile(",\"birthday\":\"1990-01-02\"").getBirthday();
        assertEquals(1990, day.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, day.get(Calendar.MONTH));
        assertEquals(2, day.get(Calendar.DAY_OF_MONTH));
        Calendar time = profile(",\"birthday\":\"1990-01-02 13:45:10\"").getBirthday();
        assertEquals(13, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, time.get(Calendar.MINUTE));
        // Unparseable text and null both give a null birthday instead of an exception.
        assertNull(profile(",\"birthday\":\"yesterday\"").getBirthday());
        assertNull(profile(",\"birthday\":null").getBirthday());
    }
}
