/*
 * Tests UnitHomeFragment inside UnitHomeEventActivity through MachineScreen, which opens the
 * activity for a unit and reads views from the fragment's page. Machines 101 and 103 are stored in
 * Realm before each test. Details, location, services, alarms, CAN values, utilization and notes
 * come from the test backend and are waited for with await. Helpers reach into nested structure:
 * the map arrives asynchronously from the MapView, tab lists come from the fragment's child
 * fragments, and badge counts come from the tab strip's children. Tests also stop and restart the
 * backend to cover retry, and close the activity while answers are still pending.
 */
package app.ixnero;

import static app.ixnero.MachineScreen.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.TestBackend.await;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbenex.trackunitgo.activities.EditNotesActivity;
import com.calbenex.trackunitgo.services.response.LiveUnitsResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.manitou.trackunitgo.R;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import testutil.TestBackend;

/** The machine's home page in its activity, for machine 101 (unit 2001) stored locally and the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class UnitHomeFragmentTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void storeMachines() {
        // JUnit runs @Before methods inside the rule, so the backend is already up when the
        // machines are stored.
        MachineScreen.storeMachines();
    }

    private static MachineScreen open() {
        return new MachineScreen(2001, UnitHomeFragment.class);
    }

    private static GoogleMap map(MachineScreen screen) {
        // A one-element array lets the callback hand out the map. getMapAsync delivers it later,
        // hence the await.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) screen.view(R.id.mapview)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null);
        return map[0];
    }

    private static RecyclerView list(MachineScreen screen, Class<? extends BaseListFragment> tab) {
        // Each tab's list belongs to a child fragment of UnitHomeFragment, found by type. get()
        // throws if that tab has not been created yet.
        return screen.fragment(UnitHomeFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(tab::isInstance).findFirst().get().getView().findViewById(R.id.listview);
    }

    private static String badge(MachineScreen screen, int tab) {
        TextView badge = ((ViewGroup) screen.view(R.id.sliding_tabs)).getChildAt(tab).findViewById(R.id.badge_count);
        // A hidden badge returns null, which lets tests tell "no badge" apart from a shown count.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    @Test
    public void showsTheStoredMachineAndTheUnitOnTheMapFollowingItsMoves() {
        MachineScreen screen = open();
        GoogleMap map = map(screen);
        // The name and the single marker arrive separately, from the stored machine and the
        // location data, so both are awaited.
        await(() -> screen.text(R.id.machineName).equals("Telehandler T1") && map.getMarkers().size() == 1);
        assertEquals("Liftmaster LT 1440", screen.text(R.id.machineType));
        // The stored score of 0.58 shows as the percentage "58".
        assertEquals("58", screen.text(R.id.unitScore));
        // The score opens its screen with machine id 101, not unit id 2001.
        assertEquals(101, screen.clickOpens(R.id.scoreContainer).getIntExtra("MACHINE_ID", 0));

        Marker marker = map.getMarkers().get(0);
        Circle circle = map.getCircles().get(0);
        assertEquals(new LatLng(56.1662, 10.2107), marker.getPosition());
        assertEquals(marker.getPosition(), circle.getCenter());
        // The circle is centred on the marker and takes the location's radius of 25.
        assertEquals(25, circle.getRadius(), 0);
        View window = marker.getInfoWindowView();
        assertEquals("Havnegade 12\n8000 Aarhus", ((TextView) window.findViewById(R.id.subtitle)).getText().toString());
        assertTrue(((TextView) window.findViewById(R.id.title)).getText().toString().contains("2026"));
        assertTrue(screen.clickOpens(R.id.directions_button).getData().toString().equals("google.navigation:q=56.1662,10.2107"));

        // The live update is parsed from JSON and passed straight to the fragment, bypassing any
        // network feed.
        screen.fragment(UnitHomeFragment.class).updateLiveUnit(new Gson().fromJson(
                "{\"unitState\":\"MOVING\",\"location\":{\"latitude\":56.2,\"longitude\":10.3,\"radius\":40}}", LiveUnitsResponse.LiveUnit.class));
        LatLng moved = new LatLng(56.2, 10.3);
        // Marker, circle and camera all follow the new position, and the radius changes to 40.
        await(() -> marker.getPosition().equals(moved));
        assertEquals(moved, circle.getCenter());
        assertEquals(40, circle.getRadius(), 0);
        assertEquals(moved, map.getCameraPosition().target);

        screen.view(R.id.toggle_satellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        // The first close click hides the action bar and page content and enables map scrolling
        // with no map click listener; the second click restores both.
        screen.view(R.id.close_button).performClick();
        assertFalse(screen.activity.getActionBar().isShowing() || screen.shown(R.id.coordinator_layout));
        await(() -> map.getUiSettings().isScrollGesturesEnabled() && map.getOnMapClickListener() == null);
        screen.view(R.id.close_button).performClick();
        await(() -> screen.activity.getActionBar().isShowing() && map.getOnMapClickListener() != null);
        assertTrue(screen.shown(R.id.coordinator_layout));
    }

    @Test
    public void servicesAndAlarmsTabsListThemAndCountOnTheirBadges() {
        MachineScreen screen = open();
        RecyclerView services = list(screen, MachineServicesFragment.class);
        // Both tabs must hold 4 items and services must have bound rows before the click. The
        // services badge shows 2 while its list holds 4.
        await(() -> services.getAdapter().getItemCount() == 4 && services.getChildCount() > 0 && list(screen, MachineAlarmsFragment.class).getAdapter().getItemCount() == 4);
        assertEquals("2", badge(screen, 0));
        assertEquals("4", badge(screen, 1));
        services.getChildAt(0).performClick();
        assertEquals("Engine oil", shadowOf(screen.activity).getNextStartedActivity().getStringExtra("SERVICE_NAME"));
        // Clicking a service leaves the pager on tab 0.
        assertEquals(0, ((ViewPager) screen.view(R.id.viewpager)).getCurrentItem());

        // TRIGGERED_FROM "alarms" opens the pager on the alarms tab, index 1.
        MachineScreen fromAlarms = new MachineScreen(new Intent().putExtra("UNIT_ID", 2001).putExtra("TRIGGERED_FROM", "alarms"), UnitHomeFragment.class);
        assertEquals(1, ((ViewPager) fromAlarms.view(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void legacyGridPagesTheCanDataWithTheTemperaturesInUsUnits() {
        // MACHINE_CAN_DATA false selects the legacy grid, and "US" makes temperatures show in
        // Fahrenheit; both are committed before open.
        settings().putBoolean("MACHINE_CAN_DATA", false).putString("measurement_system", "US").commit();
        MachineScreen screen = open();
        await(() -> screen.shown(R.id.can_container));
        assertEquals("9", screen.text(R.id.count));
        ViewGroup pages = (ViewGroup) ((ViewGroup) screen.view(R.id.candata_container)).getChildAt(0);
        // The nine values span two pages. On the second page the lower row is INVISIBLE, keeping
        // its space, while the first page's lower row is visible.
        assertEquals(2, pages.getChildCount());
        View second = pages.getChildAt(1);
        assertEquals("Temperature 1", ((TextView) second.findViewById(R.id.upperMiddleLabel)).getText().toString());
        assertEquals("64.8 ° F", ((TextView) second.findViewById(R.id.upperMiddleValue)).getText().toString());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.rowLower).getVisibility());
        assertEquals(View.VISIBLE, pages.getChildAt(0).findViewById(R.id.rowLower).getVisibility());
    }

    @Test
    public void utilizationChartsTheWorkDayAndNamesATappedSlice() {
        MachineScreen screen = open();
        // The chart needs a non-zero width before the touch coordinates below can land on a slice.
        await(() -> screen.shown(R.id.utilizationContentContainer) && screen.view(R.id.circleChart).getWidth() > 0);
        assertEquals("8 h 0 min", screen.text(R.id.workingTimeValue));
        // Shares of the 8 h day round half up: 5 h is 62.5 % and shows as 63 %, 1 h is 12.5 % and
        // shows as 13 %.
        assertEquals("Working: 5 h 0 min (63%)", screen.text(R.id.workingChartLegendLabel));
        assertEquals("Idle: 1 h 0 min (13%)", screen.text(R.id.idleChartLegendLabel));

        View chart = screen.view(R.id.circleChart);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at three quarters of the width and half the height lands on the working
        // slice, whose legend text the toast repeats.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, chart.getWidth() * 0.75f, chart.getHeight() / 2f, 0));
        assertEquals("Working: 5 h 0 min (63%)", ShadowToast.getTextOfLatestToast());

        MachineScreen idleOnly = new MachineScreen(2003, UnitHomeFragment.class);
        await(() -> idleOnly.shown(R.id.utilizationContentContainer) && idleOnly.view(R.id.circleChart).getWidth() > 0);
        assertEquals("Idle: 1 h 0 min (25%)", idleOnly.text(R.id.idleChartLegendLabel));
        // Unit 2003 shows only idle time, so the working legend is hidden.
        assertFalse(idleOnly.shown(R.id.workingChartLegendContainer));
    }

    @Test
    public void answersToARefreshThatComeAfterTheScreenClosedAreDropped() throws Exception {
        MachineScreen screen = open();
        await(() -> screen.shown(R.id.utilizationContentContainer));
        screen.view(R.id.unitDetailsRetryButton).performClick();
        // Waits, running none of the main thread's work, until each REST answer has been handed to it
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getStaticField(Class.forName("com.calbenex.trackunitgo.services.BackendClient"), "HTTP").dispatcher();
        // The loop sleeps instead of using await, so the main looper does not advance and the
        // finished answers stay queued for the main thread.
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            Thread.sleep(10);
        }
        // The activity is destroyed before those queued callbacks run; idling then delivers them,
        // and the test passes if none of them throws.
        screen.controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUnitWithNoStoredMachineOpensWithTheGivenMachineIdAndRetries() {
        // Unit 2002 has no stored machine, so the page relies on MACHINE_ID 102 from the Intent,
        // and the retry click starts the load.
        MachineScreen screen = new MachineScreen(new Intent().putExtra("UNIT_ID", 2002).putExtra("MACHINE_ID", 102), UnitHomeFragment.class);
        screen.view(R.id.unitDetailsRetryButton).performClick();
        // This machine has one alarm on the badge and one service in the list.
        await(() -> "1".equals(badge(screen, 1)) && list(screen, MachineServicesFragment.class).getAdapter().getItemCount() == 1);
        await(() -> screen.shown(R.id.notes_container));
        // The note's text travels to the editor in the "NOTE" extra.
        assertEquals("Forks bent; lift nothing.", screen.clickOpens(R.id.notes_container).getStringExtra("NOTE"));
    }

    @Test
    public void theNoteOpensTheEditor() {
        MachineScreen screen = open();
        await(() -> screen.shown(R.id.notes_container));
        Intent editor = screen.clickOpens(R.id.notes_container);
        assertEquals(EditNotesActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is built from the exact Intent the click started, so its title, subtitle and
        // text come from extras that the home page set.
        EditNotesActivity notes = Robolectric.buildActivity(EditNotesActivity.class, editor).setup().get();
        assertEquals("Telehandler T1", notes.getTitle().toString());
        assertEquals("Liftmaster LT 1440", notes.getActionBar().getSubtitle().toString());
        assertEquals("Check the left rear tyre before use.", ((TextView) ((ViewGroup) notes.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aUnitThatFailsToLoadOffersRetry() {
        // The backend is stopped before opening, so the first load fails.
        TestBackend.stop();
        MachineScreen screen = open();
        await(() -> screen.shown(R.id.unitDetailsRetryButton));
        // After a failure only the retry button shows; both the progress bar and the details are
        // hidden.
        assertFalse(screen.shown(R.id.unitDetailsProgressBar) || screen.shown(R.id.unitDetailsContainer));

        TestBackend.start();
        // With the backend back up, retry reloads the details and then the tabs and badges.
        screen.view(R.id.unitDetailsRetryButton).performClick();
        await(() -> screen.shown(R.id.unitDetailsContainer) && screen.text(R.id.machineName).equals("Telehandler T1"));
        assertFalse(screen.shown(R.id.unitDetailsRetryButton));
        await(() -> list(screen, MachineServicesFragment.class).getAdapter().getItemCount() == 4 && "2".equals(badge(screen, 0)));
    }
}
