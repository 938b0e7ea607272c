package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarTypeAdapterTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Calendar.class, new CalendarTypeAdapter())
            .registerTypeAdapter(GregorianCalendar.class, new CalendarTypeAdapter())
            .create();

    private Calendar birthday(String json) {
        return gson.fromJson("{\"ID\":\"42\",\"birthday\":" + json + "}", ProfileData.class).getBirthday();
    }

    @Test
    public void readsEachAcceptedForm() {
        assertEquals(631152000000L, birthday("631152000").getTimeInMillis());
        assertEquals(631152000000L, birthday("\"631152000\"").getTimeInMillis());
        Calendar day = birthday("\"1990-01-02\"");
        assertEquals(1990, day.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, day.get(Calendar.MONTH));
        assertEquals(2, day.get(Calendar.DAY_OF_MONTH));
        Calendar time = birthday("\"1990-01-02 13:45:10\"");
        assertEquals(13, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, time.get(Calendar.MINUTE));
    }

    @Test
    public void nullAndUnreadableReadAsNull() {
        assertNull(birthday("null"));
        assertNull(birthday("\"yesterday\""));
        assertNull(birthday("{\"a\":1}"));
    }

    @Test
    public void writesUnixSecondsThatReadBack() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(1714521600000L);
        ProfileData profile = new ProfileData("7", false, "", "Иван", "", "", calendar, new com.quanedor.domain.data.entity.main.City(),
                new com.quanedor.domain.data.entity.main.City(), new com.quanedor.domain.data.entity.main.Country(), "", "",
                com.quanedor.domain.data.entity.enums.FriendStatus.UNKNOWN, 0, 0, 0, "", false,
                com.quanedor.domain.data.entity.enums.Sex.UNKNOWN);
        String json = gson.toJson(profile);
        assertEquals(true, json.contains("\"birthday\":1714521600"));
        assertEquals(profile.getBirthday().getTimeInMillis(), gson.fromJson(json, ProfileData.class).getBirthday().getTimeInMillis());
    }
}
