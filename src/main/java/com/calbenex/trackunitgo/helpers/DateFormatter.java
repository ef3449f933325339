package com.calbenex.trackunitgo.helpers;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

import java.util.Date;

/** Reads the API's ISO-8601 times and writes times for the screens, in the device's zone. */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The time in the text, or null when there is no text. */
    public static DateTime parse(String text) {
        return text == null ? null : parseDateTime(text);
    }

    /** The time in the text; throws when it is no ISO-8601 time. */
    public static DateTime parseDateTime(String text) {
        return DateTime.parse(text);
    }

    public static DateTime now() {
        return DateTime.now();
    }

    /** The time as the API takes it: ISO-8601 in UTC. */
    public static String formatForApi(DateTime time) {
        return time.withZone(DateTimeZone.UTC).toString();
    }

    /** Date and time, for example "16 Dec 2026, 10:15". */
    public static String formatMillis(long millis) {
        return format("d MMM yyyy, HH:mm", millis);
    }

    public static String formatUpdateTime(Date date) {
        return formatMillis(date.getTime());
    }

    /** The time of day of an ISO-8601 time in the device's 12 or 24 hour style, or null when there is none. */
    public static String formatStartTime(Context context, String startTime) {
        DateTime start = parse(startTime);
        return start == null ? null
                : format(android.text.format.DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a", start.getMillis());
    }

    /** The day, for example "Wednesday 16 December". */
    public static String formatWorkDay(long millis) {
        return format("EEEE d MMMM", millis);
    }

    /** The time of day, for example "10:15". */
    public static String formatTime(long millis) {
        return format("HH:mm", millis);
    }

    private static String format(String pattern, long millis) {
        return DateTimeFormat.forPattern(pattern).print(millis);
    }
}
