package app.util

import java.util.Calendar

/**
 * The day as dd.MM.yyyy, the form the profile screens show and send.
 */
fun formatDate(calendar: Calendar): String = AppUtils.formatDate(calendar, "dd.MM.yyyy", null, 2)

/** The milliseconds as a calendar (the same as [ViewUtils.toCalendar]). */
fun Long.toCalendar(): Calendar = with(ViewUtils) { this@toCalendar.toCalendar() }

/** False for null (the same as [ViewUtils.orFalse]). */
fun Boolean?.unboxBoolean(): Boolean = with(ViewUtils) { this@unboxBoolean.orFalse() }

/** The calendar's time in the given pattern, in the default time zone. */
fun Calendar.formatDate(pattern: String): String = AppUtils.formatDate(this, pattern, null, 2)
