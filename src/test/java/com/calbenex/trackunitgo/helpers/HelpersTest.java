package com.calbenex.trackunitgo.helpers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The distance rules the nearby page rests on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @SuppressWarnings("deprecation")
    public void usRegionShowsMilesAndBoundsTheNearbyRange() {
        assertEquals(Region.EU, Region.current(app));
        FleetHomePreferences.setNearbyRange(9000);
        assertEquals(2500, FleetHomePreferences.getNearbyRange());
        FleetHomePreferences.setNearbyRange(2);
        assertEquals(5, FleetHomePreferences.getNearbyRange());

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("region", "US").putString("measurement_system", "US").apply();
        assertEquals(Region.US, Region.current(app));
        assertEquals(6.21, Region.US.convertDistance(10), 0.01);
        assertEquals("mi", Region.US.getDistanceUnit().getSymbol());
        FleetHomePreferences.setNearbyRange(9000);
        // 1500 miles, the slider's US end, in km
        assertEquals(2414, FleetHomePreferences.getNearbyRange());
    }
}
