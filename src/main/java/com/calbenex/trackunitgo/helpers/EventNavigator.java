package com.calbenex.trackunitgo.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calbenex.trackunitgo.activities.UnitHomeEventActivity;
import com.calbenex.trackunitgo.services.response.GetUnitServicesResponse;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Opens the screens the rows and pages lead to. A machine opens its home screen; directions open
 * a maps app; the screens outside this code (details, damage report, machine info, units list)
 * get an Intent whose action names the screen, with the ids as extras.
 */
public final class EventNavigator {

    private static final String ACTION = "com.calbenex.trackunitgo.action.";

    private EventNavigator() {
    }

    /** The machine's home screen for the unit. */
    public static void openMachine(Context context, int unitId) {
        context.startActivity(new Intent()
                .setClass(context, UnitHomeEventActivity.class)
                .putExtra("UNIT_ID", unitId));
    }

    /** Turn-by-turn directions to the position in a navigation app; the label is not part of the URI. */
    public static void openDirections(Context context, double lat, double lng, String label) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + lat + "," + lng)));
    }

    public static void openMachineDetails(Activity activity, int machineId, String imagePath) {
        activity.startActivity(screen("MACHINE_INFO").putExtra("MACHINE_ID", machineId).putExtra("IMAGE_PATH", imagePath));
    }

    public static void openMachineInfo(Activity activity, int machineId, String imagePath) {
        openMachineDetails(activity, machineId, imagePath);
    }

    public static void openDamageReport(Activity activity, int machineId) {
        activity.startActivity(screen("CREATE_DAMAGE_REPORT").putExtra("MACHINE_ID", machineId));
    }

    public static void openUnits(Context context, Collection<Integer> unitIds) {
        context.startActivity(screen("UNITS").putIntegerArrayListExtra("UNIT_IDS", new ArrayList<>(unitIds)));
    }

    /** A unit's service, named by its service name (services have no id). */
    public static void openService(Activity activity, int unitId, GetUnitServicesResponse.UnitService service) {
        activity.startActivity(screen("SERVICE").putExtra("UNIT_ID", unitId).putExtra("SERVICE_NAME", service.getServiceName()));
    }

    public static void openDamageReportDetails(Context context, int eventId) {
        openEvent(context, "DAMAGE_REPORT_DETAILS", eventId);
    }

    public static void openPreCheckDetails(Context context, int eventId) {
        openEvent(context, "PRE_CHECK_DETAILS", eventId);
    }

    public static void openServiceDetails(Context context, int eventId) {
        openEvent(context, "SERVICE_DETAILS", eventId);
    }

    public static void openCanErrorDetails(Context context, int eventId) {
        openEvent(context, "CAN_ERROR_DETAILS", eventId);
    }

    public static void openFluctuatingCanErrorDetails(Context context, int eventId) {
        openEvent(context, "FLUCTUATING_CAN_ERROR_DETAILS", eventId);
    }

    public static void openAlertDetails(Context context, int eventId) {
        openEvent(context, "ALERT_DETAILS", eventId);
    }

    public static void openMachineFaultDetails(Context context, int eventId) {
        openEvent(context, "MACHINE_FAULT_DETAILS", eventId);
    }

    private static void openEvent(Context context, String name, int eventId) {
        context.startActivity(screen(name).putExtra("EVENT_ID", eventId));
    }

    private static Intent screen(String name) {
        return new Intent(ACTION + name);
    }
}
