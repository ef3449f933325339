/*
 * Shows a machine's CAN readings. loadCanData fetches them through ServiceHandler, and the
 * callback formats each one with row and joins them by newlines.
 */
package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.util.AttributeSet;

import com.calbenex.trackunitgo.services.ServiceHandler;

import java.util.stream.Collectors;

/** A machine's CAN readings, one a line. */
public class CanDataView extends LoadingTextView {

    public CanDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCanData(int machineId) {
        // An empty list yields empty text; readings appear in the order received.
        ServiceHandler.loadMachineCanData(machineId, show(response -> response.getList().stream()
                .map(data -> row(data.getKey(), data.getValue(), data.getUnit())).collect(Collectors.joining("\n"))));
    }
}
