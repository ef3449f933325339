/*
 * Shows one line with a machine's battery state. loadBatteryStatus requests it from
 * ServiceHandler, and the callback from show turns the answer into text, or clears the text on
 * error.
 */
package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.util.AttributeSet;

import com.calbenex.trackunitgo.services.ServiceHandler;
import com.manitou.trackunitgo.R;

/** A machine's battery charge and voltage. */
public class BatteryManagementView extends LoadingTextView {

    public BatteryManagementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBatteryStatus(int machineId) {
        ServiceHandler.loadBatteryStatus(machineId, show(battery ->
                getContext().getString(R.string.battery_status, battery.getLevel(), battery.getVoltage())));
    }
}
