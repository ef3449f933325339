package com.calbenex.trackunitgo.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.calbenex.trackunitgo.helpers.MeasurementSystem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testutil.TestBackend;

/** Each loading view shows what the backend stand-in serves for a machine (fleet.json), and nothing after an error. */
@RunWith(RobolectricTestRunner.class)
public class LoadingViewsTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fails after ten seconds instead of hanging if the view never shows text. The wait idles the
     * main looper so that posted updates run.
     */
    private static String shown(TextView view) {
        TestBackend.await(() -> view.getText().length() > 0);
        return view.getText().toString();
    }

    @Test
    public void canDataShowsTheUnitsReadings() {
        CanDataView view = new CanDataView(context, null);
        view.loadCanData(101);
        assertEquals("Engine speed: 1450 rpm\nFuel level: 62 %\nCoolant temperature: 90 °C\nBattery voltage: 24.1 V\n"
                + "Engine hours: 1234.5 h\nOil pressure: 3.2 bar\nHydraulic oil temperature: 48 °C", shown(view));
    }

    @Test
    public void insightsShowTheLatestValuesInTheUsersUnits() {
        InsightsView view = new InsightsView(context, null);
        view.loadInsights(101, MeasurementSystem.US);
        assertEquals("OPERATING_HOURS: 1234.5 HOURS\nFUEL_LEVEL: 62 PERCENT\nFUEL_USED: 10 GALLONS\n"
                + "ODOMETER: 100 MILES\nCOOLANT_TEMPERATURE: 194 FAHRENHEIT\nENGINE_RUNNING: true", shown(view));
    }

    @Test
    public void inputOutputShowsEachState() {
        MachineInputOutputView view = new MachineInputOutputView(context, null);
        view.loadInputOutput(view, 101);
        assertEquals("Ignition: On\nBeacon: Off\nSeat switch: On", shown(view));
    }

    @Test
    public void batteryShowsChargeAndVoltageAndNothingAfterAnError() {
        BatteryManagementView view = new BatteryManagementView(context, null);
        view.loadBatteryStatus(101);
        assertEquals("Battery 80 % (24.1 V)", shown(view));
        // Machine 103 is expected to fail, so the wait passes only once the view has cleared the
        // earlier text.
        view.loadBatteryStatus(103);
        TestBackend.await(() -> view.getText().length() == 0);
    }

    @Test
    public void rentalShowsTheStatusThenTellsTheListener() {
        RentalInfoView view = new RentalInfoView(context, null);
        List<String> heard = new ArrayList<>();
        // Each callback records the view's text at that moment, so the list shows both the order
        // of outcomes and what the view displayed at each one.
        RentalInfoView.LoadListener listener = new RentalInfoView.LoadListener() {
            @Override
            public void onError(Throwable t) {
                heard.add("error " + view.getText());
            }

            @Override
            public void onSuccess() {
                heard.add("success " + view.getText());
            }
        };
        view.load(101, listener);
        TestBackend.await(() -> heard.size() == 1);
        // Waiting for the first callback before the second load keeps the two outcomes in request
        // order.
        view.load(103, listener);
        TestBackend.await(() -> heard.size() == 2);
        assertEquals(List.of("success Rental: ON_RENT", "error "), heard);
    }
}
