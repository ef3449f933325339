/*
 * Drives FleetHomeActivity's nearby-machines pane under Robolectric. Each test sets the device
 * location with locateAt and stores a range through FleetHomePreferences. It then calls open,
 * which builds the activity and polls with TestBackend.await until the total count or the empty
 * state shows. Cards are read back from the RecyclerView's laid-out children as "|"-joined lines,
 * so assertions compare displayed text rather than adapter data. The backend rule serves the fleet
 * over REST, and tests stop and restart it to reach the offline and retry paths; one test serves a
 * generated data file instead, named through a system property around start.
 */
package app.ixnero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.trackunitgo.activities.FleetHomeActivity;
import com.calbenex.trackunitgo.helpers.FleetHomePreferences;
import com.manitou.trackunitgo.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import testutil.TestBackend;

/** The nearby pane in FleetHomeActivity against the backend stand-in, at a location in the fleet's city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MachinesNearMeTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    /**
     * Set by open, and read by every view helper below, so those helpers only work after open has
     * run.
     */
    private FleetHomeActivity activity;

    /** Grants the location permission and sets the device's location. */
    static void locateAt(double latitude, double longitude) {
        // The grant comes before the location is simulated.
        // withoutALocationShowsLocationServicesDisabled skips this whole method and gets the
        // "Location is off" state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The location goes to the GPS provider through the Robolectric shadow before any activity
        // is built, so the pane has it on its first request.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Opens the pane with the stored range and waits until the count or the empty state shows. */
    private void open(int rangeKm) {
        // The range is stored before the activity is created so the pane reads it at start. The
        // slider test later checks that releasing the slider writes the new value back here.
        FleetHomePreferences.setNearbyRange(rangeKm);
        activity = Robolectric.buildActivity(FleetHomeActivity.class).setup().get();
        // Either condition ends the wait. A non-empty amountText marks a successful load;
        // noDataContainer marks a missing location or a failed request.
        TestBackend.await(() -> !text(R.id.amountText).isEmpty() || shown(R.id.noDataContainer));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerview);
    }

    /** The cards shown, each as its lines joined with "|". */
    private List<String> cards() {
        // Idling the main looper for 50 ms lets pending layout and binding run, so getChildCount
        // counts the bound cards rather than a stale pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> cards = new ArrayList<>();
        // Only attached children are read. The tall "h2000dp" screen keeps short lists fully on
        // screen, but a long list yields only its visible cards.
        for (int i = 0; i < list().getChildCount(); i++) {
            ViewGroup card = (ViewGroup) list().getChildAt(i);
            List<String> lines = new ArrayList<>();
            for (int j = 0; j < card.getChildCount(); j++) {
                // Every child of a card is cast to TextView, so a card holding any other kind of
                // view would throw ClassCastException here.
                lines.add(((TextView) card.getChildAt(j)).getText().toString());
            }
            cards.add(String.join("|", lines));
        }
        return cards;
    }

    @Test
    public void listsTheMachinesWithinTheRangeNearestFirstWithTheTotal() {
        locateAt(56.1572, 10.2107);
        open(10);

        // Three machines lie within 10 km of this point. The first card is the nearest, and its
        // last line joins distance, city and unit state.
        assertEquals("3", text(R.id.amountText));
        assertEquals(List.of("Telehandler T1|Liftmaster LT 1440|Telehandler|1.0 km · Aarhus · MOVING"), cards().subList(0, 1));
        assertEquals(3, cards().size());
        assertTrue(cards().get(1).startsWith("Forklift F2|") && cards().get(2).startsWith("Excavator E3|"));
        assertEquals("Machines within 10km", text(R.id.radiusText));
        // The radius container is checked only after a further second of main-looper time has
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(R.id.radiusContainer));

        list().getChildAt(0).performClick();
        // Clicking the first card starts an activity carrying that machine's unit id, 2001.
        assertEquals(2001, shadowOf(activity).getNextStartedActivity().getIntExtra("UNIT_ID", 0));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void theUsRegionShowsMilesOnTheSliderHeaderAndCards() {
        // Region and measurement system are committed synchronously, before open builds the
        // activity that reads them.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("region", "US").putString("measurement_system", "US").commit();
        locateAt(56.1572, 10.2107);
        open(10);

        // The end label of 1500 mi matches a max of 2414, which is 1500 × 1.609 rounded, so the
        // seek bar still counts kilometres. The stored 10 km shows as 6 mi (10 ÷ 1.609 ≈ 6.2), and
        // the 1.0 km card shows as 0.6 mi.
        assertEquals("3mi", text(R.id.rangeStartLabel));
        assertEquals("1500mi", text(R.id.rangeEndLabel));
        assertEquals(2414, ((SeekBar) activity.findViewById(R.id.rangeSeekbar)).getMax());
        assertEquals("Machines within 6mi", text(R.id.radiusText));
        assertEquals("Telehandler T1|Liftmaster LT 1440|Telehandler|0.6 mi · Aarhus · MOVING", cards().get(0));
    }

    @Test
    public void aSmallerRangeAppliedAfterTheSliderIsReleasedReloadsWithFewer() {
        locateAt(56.1572, 10.2107);
        open(100);
        assertEquals("8", text(R.id.amountText));

        SeekBar slider = activity.findViewById(R.id.rangeSeekbar);
        // setProgress alone only retitles the screen. The reload is applied by
        // onStopTrackingTouch, which is called by hand through the shadow listener.
        slider.setProgress(10);
        assertEquals("Machines within 10km", activity.getTitle().toString());
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // Half a second of main-looper time lets the reload start; await then waits for the count
        // to drop from 8 to 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestBackend.await(() -> text(R.id.amountText).equals("3"));

        assertEquals(10, FleetHomePreferences.getNearbyRange());
        assertEquals(3, cards().size());
    }

    /** Starts the stand-in with the data file in place of its own. */
    private static void serve(File data) {
        // The finally block clears the property even if start throws, so later starts in this JVM
        // do not pick up the temporary file.
        System.setProperty("backend.data", data.getPath());
        try {
            TestBackend.start();
        } finally {
            System.clearProperty("backend.data");
        }
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws IOException {
        // 60 machines about 110 m apart going north, so a page of 50 leaves 10 for the next one
        StringBuilder machines = new StringBuilder();
        // Machine i sits at latitude 56 + i × 0.001, so from latitude 56 the nearest is M01 at
        // about 111 m and the farthest is M60 at about 6.7 km, all inside the 50 km range.
        // Locale.ROOT keeps the decimal point a dot in the JSON whatever the default locale.
        for (int i = 1; i <= 60; i++) {
            machines.append(i > 1 ? "," : "").append(String.format(Locale.ROOT, "{\"id\":%d,\"name\":\"M%02d\",\"unit\":{\"id\":%d,"
                    + "\"serialNumber\":\"S%d\"},\"location\":{\"latitude\":%.3f,\"longitude\":10.2}}", i, i, 1000 + i, i, 56 + i * 0.001));
        }
        File data = File.createTempFile("fleet", ".json");
        Files.writeString(data.toPath(), "{\"machines\":[" + machines + "]}");
        serve(data);
        locateAt(56, 10.2);
        open(50);
        // The total counts all 60 machines while the adapter holds only the first page of 50.
        assertEquals("60", text(R.id.amountText));
        assertEquals(50, list().getAdapter().getItemCount());

        // A page that fails is asked for again on the next scroll
        TestBackend.stop();
        // With the backend stopped, scrolling far past the end requests the next page, which fails
        // and shows the no-data container.
        list().scrollBy(0, 100_000);
        TestBackend.await(() -> shown(R.id.noDataContainer));
        serve(data);
        // Scrolling back up 500 px and then down again makes the list reach its end anew, so the
        // failed page is requested again, now against the same file.
        list().scrollBy(0, -500);
        list().scrollBy(0, 100_000);
        TestBackend.await(() -> list().getAdapter().getItemCount() == 60);
        // This last scroll brings the final card into view so cards() can see M60, the farthest
        // machine.
        list().scrollBy(0, 100_000);
        List<String> cards = cards();
        assertTrue(cards.get(cards.size() - 1).startsWith("M60|"));
    }

    @Test
    public void withoutALocationShowsLocationServicesDisabled() {
        // locateAt is never called, so there is neither a permission nor a location, and the
        // adapter stays empty.
        open(50);

        assertTrue(shown(R.id.noDataContainer));
        assertTrue(text(R.id.noDataText).startsWith("Location is off"));
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsOffline() {
        // The backend is stopped while a location exists, so the load fails and shows "No
        // connection" rather than "Location is off".
        TestBackend.stop();
        locateAt(56.1572, 10.2107);
        open(50);

        assertTrue(shown(R.id.noDataContainer));
        assertTrue(text(R.id.noDataText).startsWith("No connection"));
    }
}
