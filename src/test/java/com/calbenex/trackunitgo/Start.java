/*
 * A runnable command that runs under the JUnit runner but checks nothing. The class setup starts
 * FleetBackend and keeps its URL. start() writes that URL into the backend_url preference,
 * simulates a device location, calls syncFleet and waits until the store holds a machine. It then
 * opens the screen chosen by the screen and arg system properties, prints the visible texts and
 * writes a PNG of the window under target. Each screen is opened through open, which builds the
 * activity and then runs settle so that network answers and posted work get handled. The backend
 * is stopped after the class.
 */
package com.calbenex.trackunitgo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbenex.trackunitgo.activities.EditNotesActivity;
import com.calbenex.trackunitgo.activities.FleetHomeActivity;
import com.calbenex.trackunitgo.activities.SearchActivity;
import com.calbenex.trackunitgo.activities.UnitHomeEventActivity;
import com.calbenex.trackunitgo.services.models.SearchQuery;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;
import com.manitou.trackunitgo.R;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.FleetBackend;
import io.realm.Realm;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import testutil.TestBackend;

/**
 * The start command (see README), not a test: starts the backend stand-in, lets the app sync the
 * fleet, opens a screen (system property screen: home (default), nearby, search or notes; arg: a
 * unit id, "lat,lng" or a query text), prints the texts it shows in view order and writes
 * target/screen-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class Start {
    /**
     * Set by startBackend before start runs; the app reaches it only through the backend_url
     * preference.
     */
    private static String url;

    @BeforeClass
    public static void startBackend() throws Exception {
        // A free port by default: the app's own sync at its creation (default URL, no location
        // yet) then reaches nothing, and only the sync below writes the store.
        url = FleetBackend.start(Integer.getInteger("backend.port", 0));
    }

    @AfterClass
    public static void stopBackend() {
        FleetBackend.stop();
    }

    @Test
    public void start() throws Exception {
        FleetApplication app = (FleetApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the URL is stored before the sync below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("backend_url", url).commit();
        String screen = System.getProperty("screen", "home");
        String arg = System.getProperty("arg", "");
        // The device's location, set before the sync so that it stores each machine's distance.
        String[] at = (screen.equals("nearby") && !arg.isEmpty() ? arg : "56.1572,10.2107").split(",");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(at[0]));
        location.setLongitude(Double.parseDouble(at[1]));
        // The location permission is granted before the location is simulated and before the sync
        // that uses it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        app.syncFleet();
        // A one-element array carries the lambda's result out, because locals captured by a lambda
        // must be effectively final.
        RealmMachine[] first = new RealmMachine[1];
        TestBackend.await(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Sorting by machineId picks the lowest id. copyFromRealm detaches the object so
                // it stays usable after try-with-resources closes the Realm.
                return (first[0] = realm.copyFromRealm(realm.where(RealmMachine.class).sort("machineId").findFirst())) != null;
            }
        });
        RealmMachine machine = first[0];
        Activity activity;
        if (screen.equals("nearby")) {
            activity = open(new Intent(app, FleetHomeActivity.class));
        } else if (screen.equals("search")) {
            SearchQuery query = new SearchQuery();
            query.setQuery(arg);
            activity = open(new Intent(app, SearchActivity.class).putExtra("SEARCHQUERY", query));
        } else {
            activity = open(new Intent(app, UnitHomeEventActivity.class)
                    .putExtra("UNIT_ID", arg.isEmpty() ? machine.getUnitId() : Integer.parseInt(arg)));
            if (screen.equals("notes")) {
                // The click only queues an intent in the shadow. That intent is taken and opened,
                // with EditNotesActivity set explicitly as its class.
                activity.findViewById(R.id.notes_container).performClick();
                activity = open(shadowOf(activity).getNextStartedActivity().setClass(app, EditNotesActivity.class));
            }
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's size, which setup and settle have laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + screen + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }

    private static Activity open(Intent intent) {
        // setup runs the activity through create, start, resume and visible before settle.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // 40 steps sleep 2 s of real time in total and advance the main looper's clock by 4 s.
        settle(40);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class name comes from the intent's component, so each intent passed in must name
            // its class explicitly.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets network answers arrive and the main looper's clock run on, in steps of 100 ms. */
    private static void settle(int steps) {
        for (int i = 0; i < steps; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The texts shown on the screen, depth first. */
    private static void print(View view) {
        // A hidden or fully off-screen view is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each text prints on one line.
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
