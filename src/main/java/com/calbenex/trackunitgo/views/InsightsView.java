/*
 * Shows a machine's latest insights. loadInsights asks GraphQlClient for them in the chosen
 * measurement system, and the callback from show turns each insight into a row of label, value and
 * unit.
 */
package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.util.AttributeSet;

import com.calbenex.trackunitgo.apollo.type.SystemOfMeasurement;
import com.calbenex.trackunitgo.helpers.MeasurementSystem;
import com.calbenex.trackunitgo.services.GraphQlClient;

import java.text.DecimalFormat;
import java.util.List;
import java.util.stream.Collectors;

import app.machines.map.GetMachineInsightsQuery;

/** A machine's latest insights, one a line: its type, value and unit. */
public class InsightsView extends LoadingTextView {

    public InsightsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values come in the given system's units. */
    public void loadInsights(int machineId, MeasurementSystem measurementSystem) {
        // The system is mapped by constant name, so MeasurementSystem and SystemOfMeasurement need
        // matching names; valueOf throws on a name it lacks.
        GraphQlClient.getInstance().getMachineInsights(machineId, SystemOfMeasurement.valueOf(measurementSystem.name()), show(data -> {
            // With no machine in the answer the text becomes null, which empties the view.
            List<GetMachineInsightsQuery.Data.Latest> latest = data.getMachine() == null ? null : data.getMachine().getInsights().getLatest();
            return latest == null ? null : latest.stream().map(insight -> row(insight.getId().getRawValue(), value(insight),
                    insight.getUnit() == null ? null : insight.getUnit().getRawValue())).collect(Collectors.joining("\n"));
        }));
    }

    /** The first reading's number (to one decimal), yes/no or text. */
    private static Object value(GetMachineInsightsQuery.Data.Latest insight) {
        for (GetMachineInsightsQuery.Data.Data1 reading : insight.getData()) {
            if (reading.getAsFloatValue() != null) {
                // The pattern "0.#" keeps at most one decimal and drops a trailing zero: 12.34
                // becomes "12.3" and 5.0 becomes "5".
                return new DecimalFormat("0.#").format(reading.getAsFloatValue().getFloat_());
            } else if (reading.getAsBooleanValue() != null) {
                return reading.getAsBooleanValue().getBool();
            } else if (reading.getAsStringValue() != null) {
                return reading.getAsStringValue().getString();
            }
        }
        // Reached when no reading holds a float, boolean or string; row then leaves the value out.
        return null;
    }
}
