package util;

import java.util.Calendar;
import java.util.TimeZone;

import app.util.AppUtils;

/**
 * Date formatting for the events screen (the same as AppUtils.formatDate).
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * mask is handed on untouched; AppUtils.formatDate reads it.
     */
    public static String formatDate(Calendar calendar, String pattern, TimeZone timeZone, int mask) {
        return AppUtils.formatDate(calendar, pattern, timeZone, mask);
    }
}
