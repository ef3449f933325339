package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calbenex.trackunitgo.services.ServiceHandler;

import java.util.stream.Collectors;

/** A machine's inputs and outputs with their states, one a line. */
public class MachineInputOutputView extends LoadingTextView {

    public MachineInputOutputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The screen's root view is not needed to show them. */
    public void loadInputOutput(View rootView, int machineId) {
        ServiceHandler.loadInputOutput(machineId, show(values -> values.stream()
                .map(value -> row(value.getField(), value.getValue(), null)).collect(Collectors.joining("\n"))));
    }
}
