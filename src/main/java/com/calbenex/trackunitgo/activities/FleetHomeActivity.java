package com.calbenex.trackunitgo.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.calbenex.trackunitgo.helpers.FleetHomePreferences;
import com.calbenex.trackunitgo.helpers.Localizer;
import com.calbenex.trackunitgo.helpers.Region;
import com.manitou.trackunitgo.R;

import app.ixnero.MachinesNearMeFragment;

/** The nearby pane: the machines near the device, with the range in the title. */
public class FleetHomeActivity extends FragmentActivity implements MachinesNearMeFragment.MachinesNearDataListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRange(FleetHomePreferences.getNearbyRange());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, MachinesNearMeFragment.newInstance()).commit();
        }
    }

    /** While the slider is dragged. */
    @Override
    public void onRangeChange(int value) {
        showRange(value);
    }

    /** Once the range is applied. */
    @Override
    public void onRangeChanged(int value) {
        showRange(value);
    }

    /** The range in km, shown in the region's unit. */
    private void showRange(int km) {
        Region region = Region.current(this);
        setTitle(Localizer.getInstance().getString(R.string.fleet_home_tabs_headers_nearby_range)
                .replace("%@", (int) region.convertDistance(km) + region.getDistanceUnit().getSymbol()));
    }
}
