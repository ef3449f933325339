package com.calbenex.trackunitgo.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.calbenex.trackunitgo.services.realm.models.RealmMachine;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Texts about a machine. */
public final class MachineFormatter {

    private MachineFormatter() {
    }

    public static CharSequence getTypeText(RealmMachine machine) {
        return formatType(machine);
    }

    /** Brand and model. */
    public static String formatType(RealmMachine machine) {
        return join(" ", machine.getBrand(), machine.getModel());
    }

    /** Date and time of a position fix in the zone, in the device's formats. */
    public static String formatFixTime(Context context, Date time, TimeZone zone) {
        DateFormat day = android.text.format.DateFormat.getMediumDateFormat(context);
        DateFormat clock = android.text.format.DateFormat.getTimeFormat(context);
        day.setTimeZone(zone);
        clock.setTimeZone(zone);
        return day.format(time) + " " + clock.format(time);
    }

    /** Street, then zip code and city, on two lines or on one; missing parts are left out. */
    public static String formatAddress(Context context, String street, String zip, String city, boolean twoLines) {
        return join(twoLines ? "\n" : ", ", street, join(" ", zip, city));
    }

    /** The parts that are not empty, joined by the separator. */
    public static String join(String separator, String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? separator : "").append(part);
            }
        }
        return text.toString();
    }
}
