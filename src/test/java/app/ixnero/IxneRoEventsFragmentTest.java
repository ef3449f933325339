package app.ixnero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.trackunitgo.activities.UnitHomeEventActivity;
import com.calbenex.trackunitgo.helpers.DateFormatter;
import com.calbenex.trackunitgo.services.AcknowledgeApiClient;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;
import com.calbenex.trackunitgo.services.response.AcknowledgeUnitResponse;
import com.manitou.trackunitgo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.realm.Realm;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import testutil.TestBackend;

/** The events page in its activity, for machine 101 (unit 2001) stored locally and the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class IxneRoEventsFragmentTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void storeMachine() {
        Realm.reset();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insert(new RealmMachine(101, 2001, "SN-2001", "Telehandler T1", "LT 1440",
                    "Liftmaster", "Telehandler", null, null, null, 0.87)));
        }
    }

    private static Activity open(int unitId) {
        return Robolectric.buildActivity(UnitHomeEventActivity.class, new Intent().putExtra("UNIT_ID", unitId)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Each row as the adapter binds it: a header as "title count", an event as its id text. */
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(adapter.getItemViewType(i) == 0
                    ? ((TextView) row.itemView.findViewById(R.id.item_header_title)).getText() + " "
                    + ((TextView) row.itemView.findViewById(R.id.item_header_amount)).getText()
                    : ((TextView) row.itemView.findViewById(R.id.eventId)).getText().toString());
        }
        return rows;
    }

    /** Clicks the view until it starts a screen (it may wait for data still loading) and returns that Intent. */
    private static Intent clickOpens(Activity activity, int id) {
        Intent[] started = new Intent[1];
        TestBackend.await(() -> {
            activity.findViewById(id).performClick();
            return (started[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return started[0];
    }

    private static SharedPreferences.Editor settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    /** The stand-in's answer to an acknowledgement client call. */
    private static <T> Response<T> answer(Consumer<Callback<T>> call) {
        List<Response<T>> answer = new ArrayList<>();
        call.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                answer.add(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
            }
        });
        TestBackend.await(() -> !answer.isEmpty());
        return answer.get(0);
    }

    /** The stand-in's acknowledgement of unit 2001, or null when it holds none. */
    private static AcknowledgeUnitResponse acknowledgement() {
        return IxneRoEventsFragmentTest.<AcknowledgeUnitResponse>answer(c -> AcknowledgeApiClient.getInstance().getAcknowledgeUnit(2001, c)).body();
    }

    private static void acknowledgeAs(String userId, String comment) {
        settings().putString("user_id", userId).commit();
        IxneRoEventsFragmentTest.<Void>answer(c -> AcknowledgeApiClient.getInstance().addAcknowledgeUnit(2001,
                DateFormatter.formatForApi(DateTime.now().plusHours(1)), comment, c));
        settings().putString("user_id", "1").commit();
    }

    @Test
    public void listsActiveThenDismissedEventsUnderTheirHeadersBelowTheStoredMachine() {
        Activity activity = open(2001);
        TestBackend.await(() -> rows(activity).size() == 15 && shown(activity, R.id.rentalInfoView));
        List<String> rows = rows(activity);
        assertEquals("Active events 12", rows.get(0));
        assertEquals("ID: 5001", rows.get(1));
        assertEquals("Dismissed events 1", rows.get(13));
        assertEquals("ID: 5013", rows.get(14));
        assertTrue(!shown(activity, R.id.noDataContainer) && shown(activity, R.id.damageReportContainer));
        assertEquals("Rental: ON_RENT", text(activity, R.id.rentalInfoView));

        assertEquals("Telehandler T1", text(activity, R.id.machineName));
        assertEquals("Liftmaster LT 1440", text(activity, R.id.machineType));
        assertEquals("87", text(activity, R.id.unitScore));
        assertEquals(101, clickOpens(activity, R.id.scoreContainer).getIntExtra("MACHINE_ID", 0));
        assertEquals("com.calbenex.trackunitgo.action.CREATE_DAMAGE_REPORT", clickOpens(activity, R.id.createDamageReport).getAction());
        assertTrue(clickOpens(activity, R.id.directionIcon).getData().toString().startsWith("geo:56.1662,10.2107"));

        settings().putBoolean("DISMISSED_EVENTS", false).commit();
        ((IxneRoEventsFragment) ((UnitHomeEventActivity) activity).getSupportFragmentManager().getFragments().get(0)).refresh();
        TestBackend.await(() -> rows(activity).size() == 13);
        assertEquals("Active events 12", rows(activity).get(0));
    }

    @Test
    public void noEventsShowAllGoodAndAFailingServerTheErrorPlaceholder() {
        Activity activity = open(2003);
        TestBackend.await(() -> shown(activity, R.id.noDataContainer));
        assertEquals("All good\nThis machine has no events.", text(activity, R.id.noDataText));
        assertEquals(List.of("Active events 0"), rows(activity));

        TestBackend.stop();
        Activity offline = open(2001);
        TestBackend.await(() -> shown(offline, R.id.noDataContainer));
        assertTrue(text(offline, R.id.noDataText).startsWith("No connection"));
        assertEquals(List.of(), rows(offline));
    }

    @Test
    public void showsWhoAcknowledgedTheUnit() {
        acknowledgeAs("2", "  Waiting for parts  ");
        Activity activity = open(2001);
        TestBackend.await(() -> shown(activity, R.id.acknowledged));
        assertTrue(shown(activity, R.id.acknowledgedOther) && !shown(activity, R.id.acknowledgedOwn) && !shown(activity, R.id.unacknowledged));
        assertEquals("Acknowledged by Carl Dahl", text(activity, R.id.acknowledgedBy));
        assertEquals("Waiting for parts", text(activity, R.id.comment));
        assertEquals(DateFormatter.formatMillis(DateFormatter.parse(acknowledgement().getExpire()).getMillis()), text(activity, R.id.toDate));

        acknowledgeAs("1", " ");
        Activity own = open(2001);
        TestBackend.await(() -> shown(own, R.id.acknowledged));
        assertTrue(shown(own, R.id.acknowledgedOwn) && !shown(own, R.id.acknowledgedOther) && !shown(own, R.id.commentSection));
        assertEquals("Acknowledged by me", text(own, R.id.acknowledgedByOwn));
    }

    @Test
    public void acknowledgesForTheChosenMinutesAndReleases() {
        Activity activity = open(2001);
        TestBackend.await(() -> shown(activity, R.id.unacknowledged));
        activity.findViewById(R.id.acknowledgeButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout content = (LinearLayout) shadowOf(dialog).getView();
        ((Spinner) content.getChildAt(0)).setSelection(1);
        ((EditText) content.getChildAt(1)).setText("Parked");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> shown(activity, R.id.acknowledgedOwn));
        assertTrue(!shown(activity, R.id.unacknowledged) && shown(activity, R.id.commentSection));

        AcknowledgeUnitResponse held = acknowledgement();
        assertEquals("Parked", held.getDescription());
        long minutes = (DateFormatter.parse(held.getExpire()).getMillis() - System.currentTimeMillis()) / 60_000;
        assertTrue("expires in " + minutes + " min", minutes >= 58 && minutes <= 60);

        activity.findViewById(R.id.releaseButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> shown(activity, R.id.unacknowledged));
        assertTrue(!shown(activity, R.id.acknowledgedOwn) && !shown(activity, R.id.acknowledgeComment));
        assertEquals(null, acknowledgement());
    }
}
