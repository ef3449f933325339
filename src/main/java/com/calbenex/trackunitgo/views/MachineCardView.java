/*
 * Shows a machine as a card of four stacked lines, built once in the constructor and refilled by
 * either bind method. Search results and nearby-query machines arrive in different shapes. Both
 * public methods reduce them to the same plain values and pass these to the private bind, which
 * writes each line.
 */
package com.calbenex.trackunitgo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbenex.trackunitgo.helpers.MachineFormatter;
import com.calbenex.trackunitgo.helpers.Region;

import app.machines.map.GetFleetHomeMachinesPagedQuery;
import app.machines.map.fragment.MachineEventFragment;
import app.machines.map.fragment.MachineLocationFragment;

/** A machine's card: its name, brand and model, category, then distance, city and state. */
public class MachineCardView extends LinearLayout {
    private final TextView name;
    private final TextView type;
    private final TextView category;
    private final TextView whereabouts;

    public MachineCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The order of these addText calls sets the line order from top to bottom, with the name
        // first and whereabouts last.
        name = addText(android.R.style.TextAppearance_Medium);
        type = addText(android.R.style.TextAppearance_Small);
        category = addText(android.R.style.TextAppearance_Small);
        whereabouts = addText(android.R.style.TextAppearance_Small);
    }

    private TextView addText(int appearance) {
        TextView text = new TextView(getContext());
        text.setTextAppearance(appearance);
        addView(text);
        return text;
    }

    public void bindSearchResult(Region region, int machineId, String name, String brand, String category, String model,
                                 String linkImage, Double distance, String addressCity, String unitState) {
        // The parameters take category before model, while bind takes model before category, so
        // the two are swapped here.
        bind(region, name, brand, model, category, distance, addressCity, unitState);
    }

    /** A machine of the nearby query; its location and address may be missing. */
    public void bindMachine(Region region, GetFleetHomeMachinesPagedQuery.Machine machine) {
        // The event fragment is used without a null check, so each machine must carry it.
        MachineEventFragment details = machine.getFragments().getMachineEventFragment();
        MachineLocationFragment location = machine.getLocation() == null ? null : machine.getLocation().getFragments().getMachineLocationFragment();
        // Location, address and state are each checked for null, so a missing one only blanks its
        // own part.
        bind(region, details.getName(), details.getBrand(), details.getModel(), details.getCategory(),
                location == null ? null : location.getDistanceKm(),
                location == null || location.getAddress() == null ? null : location.getAddress().getCity(),
                location == null || location.getState() == null ? null : location.getState().getRawValue());
    }

    /** The distance is in km and shown in the region's unit; missing parts are left out. */
    private void bind(Region region, String name, String brand, String model, String category, Double distance,
                      String city, String state) {
        this.name.setText(name);
        type.setText(MachineFormatter.join(" ", brand, model));
        this.category.setText(category);
        // The converted distance gets one decimal and the region's symbol. If convertDistance
        // returns 7.66, the part reads "7.7" plus the symbol, using the decimal separator of the
        // default locale.
        whereabouts.setText(MachineFormatter.join(" · ", distance == null ? null
                : String.format("%.1f %s", region.convertDistance(distance), region.getDistanceUnit().getSymbol()), city, state));
    }
}
