package testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.FleetBackend;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the backend stand-in for a test (as a rule: {@code @Rule public final TestBackend backend =
 * new TestBackend();} starts it before each test and stops it after) and waits for answers
 * delivered on the main thread.
 */
public final class TestBackend extends ExternalResource {
    @Override
    protected void before() {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    /** Starts the stand-in on a free port, points the app's backend_url setting at it and returns that URL. */
    public static String start() {
        try {
            String url = FleetBackend.start(0);
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("backend_url", url).commit();
            return url;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stops the stand-in; the setting still points at it, so requests then fail. */
    public static void stop() {
        FleetBackend.stop();
    }

    /**
     * Runs the main looper's work until the condition holds, its clock moving on with the time
     * waited (so delayed work such as reveals and animations runs); fails after ten seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
