/*
 * Robolectric tests that open the events fragment for a stored unit and check what it lists and
 * shows against the test backend's data. A JUnit rule provides that backend, and one test stops
 * it. Helpers read the list by binding every adapter row by hand. They also call the
 * acknowledgement client directly to seed or read the backend's state, blocking with await until
 * an answer arrives. Acknowledging as another user switches the stored user id for that one call
 * and then puts it back to 1.
 */
package app.ixnero;

import static app.ixnero.MachineScreen.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.TestBackend.await;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenex.trackunitgo.helpers.DateFormatter;
import com.calbenex.trackunitgo.services.AcknowledgeApiClient;
import com.calbenex.trackunitgo.services.response.AcknowledgeUnitResponse;
import com.manitou.trackunitgo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import testutil.TestBackend;

/** The events page in its activity, for the stored machines and the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class IxneRoEventsFragmentTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    @Before
    public void storeMachines() {
        // Runs before every test, so the machines are stored before any screen is opened.
        MachineScreen.storeMachines();
    }

    private static MachineScreen open(int unitId) {
        return new MachineScreen(unitId, IxneRoEventsFragment.class);
    }

    /** Each row as the adapter binds it: a header as "title count", an event as its id text. */
    private static List<String> rows(MachineScreen screen) {
        RecyclerView list = screen.view(R.id.recyclerview);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound for its own view type rather than read from the
            // screen, so rows scrolled out of view are still included.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // View type 0 is a header, read as title and count joined by a space; any other type
            // is an event, read from its id text.
            rows.add(adapter.getItemViewType(i) == 0
                    ? ((TextView) row.itemView.findViewById(R.id.item_header_title)).getText() + " "
                    + ((TextView) row.itemView.findViewById(R.id.item_header_amount)).getText()
                    : ((TextView) row.itemView.findViewById(R.id.eventId)).getText().toString());
        }
        return rows;
    }

    /** The stand-in's answer to an acknowledgement client call. */
    private static <T> Response<T> answer(Consumer<Callback<T>> call) {
        List<Response<T>> answer = new ArrayList<>();
        // Only a response is recorded; a failed call adds nothing, so await never sees an answer
        // from it.
        call.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                answer.add(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
            }
        });
        // Answers arrive asynchronously, so this polls until the callback has run and then returns
        // the first response.
        TestBackend.await(() -> !answer.isEmpty());
        return answer.get(0);
    }

    /** The stand-in's acknowledgement of unit 2001, or null when it holds none. */
    private static AcknowledgeUnitResponse acknowledgement() {
        return IxneRoEventsFragmentTest.<AcknowledgeUnitResponse>answer(c -> AcknowledgeApiClient.getInstance().getAcknowledgeUnit(2001, c)).body();
    }

    private static void acknowledgeAs(String userId, String comment) {
        // The acknowledgement is sent under this user id, then the id goes back to 1, the user the
        // screens run as, which the "me" case later relies on.
        settings().putString("user_id", userId).commit();
        // The expiry is set to one hour from now, formatted for the API.
        IxneRoEventsFragmentTest.<Void>answer(c -> AcknowledgeApiClient.getInstance().addAcknowledgeUnit(2001,
                DateFormatter.formatForApi(DateTime.now().plusHours(1)), comment, c));
        settings().putString("user_id", "1").commit();
    }

    @Test
    public void listsActiveThenDismissedEventsUnderTheirHeadersBelowTheStoredMachine() {
        MachineScreen screen = open(2001);
        // Waits for all 15 rows (two headers, 12 active and 1 dismissed event) and for the rental
        // line, since these load separately.
        await(() -> rows(screen).size() == 15 && screen.shown(R.id.rentalInfoView));
        List<String> rows = rows(screen);
        assertEquals("Active events 12", rows.get(0));
        assertEquals("ID: 5001", rows.get(1));
        assertEquals("Dismissed events 1", rows.get(13));
        assertEquals("ID: 5013", rows.get(14));
        assertTrue(!screen.shown(R.id.noDataContainer) && screen.shown(R.id.damageReportContainer));
        assertEquals("Rental: ON_RENT", screen.text(R.id.rentalInfoView));

        assertEquals("Telehandler T1", screen.text(R.id.machineName));
        assertEquals("Liftmaster LT 1440", screen.text(R.id.machineType));
        assertEquals("58", screen.text(R.id.unitScore));
        assertEquals(101, screen.clickOpens(R.id.scoreContainer).getIntExtra("MACHINE_ID", 0));
        assertEquals("com.calbenex.trackunitgo.action.CREATE_DAMAGE_REPORT", screen.clickOpens(R.id.createDamageReport).getAction());
        assertTrue(screen.clickOpens(R.id.directionIcon).getData().toString().equals("google.navigation:q=56.1662,10.2107"));

        // Turning the dismissed-events setting off and refreshing drops the dismissed header and
        // its event, which leaves 13 rows.
        settings().putBoolean("DISMISSED_EVENTS", false).commit();
        screen.fragment(IxneRoEventsFragment.class).refresh();
        await(() -> rows(screen).size() == 13);
        assertEquals("Active events 12", rows(screen).get(0));
    }

    @Test
    public void noEventsShowAllGoodAndAFailingServerTheErrorPlaceholder() {
        MachineScreen screen = open(2003);
        await(() -> screen.shown(R.id.noDataContainer));
        assertEquals("All good\nThis machine has no events.", screen.text(R.id.noDataText));
        // Even with no events the active header stays, with a count of 0.
        assertEquals(List.of("Active events 0"), rows(screen));

        // With the backend stopped, the list stays fully empty, without even a header, and the
        // placeholder shows a connection error.
        TestBackend.stop();
        MachineScreen offline = open(2001);
        await(() -> offline.shown(R.id.noDataContainer));
        assertTrue(offline.text(R.id.noDataText).startsWith("No connection"));
        assertEquals(List.of(), rows(offline));
    }

    @Test
    public void showsWhoAcknowledgedTheUnit() {
        // The padding around the comment checks that the screen shows it trimmed.
        acknowledgeAs("2", "  Waiting for parts  ");
        MachineScreen other = open(2001);
        await(() -> other.shown(R.id.acknowledged));
        assertTrue(other.shown(R.id.acknowledgedOther) && !other.shown(R.id.acknowledgedOwn) && !other.shown(R.id.unacknowledged));
        assertEquals("Acknowledged by Carl Dahl", other.text(R.id.acknowledgedBy));
        assertEquals("Waiting for parts", other.text(R.id.comment));
        assertEquals(DateFormatter.formatMillis(DateFormatter.parse(acknowledgement().getExpire()).getMillis()), other.text(R.id.toDate));

        // A blank comment from the screen's own user checks that the comment section is hidden.
        acknowledgeAs("1", " ");
        MachineScreen own = open(2001);
        await(() -> own.shown(R.id.acknowledged));
        assertTrue(own.shown(R.id.acknowledgedOwn) && !own.shown(R.id.acknowledgedOther) && !own.shown(R.id.commentSection));
        assertEquals("Acknowledged by me", own.text(R.id.acknowledgedByOwn));

        // The removal happens on the backend only, so the screen shows it only after refresh.
        IxneRoEventsFragmentTest.<Void>answer(c -> AcknowledgeApiClient.getInstance().unAcknowledgeUnit(2001, c));
        own.fragment(IxneRoEventsFragment.class).refresh();
        await(() -> !own.shown(R.id.acknowledged));
        assertTrue(own.shown(R.id.unacknowledged));
    }

    @Test
    public void acknowledgesForTheChosenMinutesAndReleases() {
        MachineScreen screen = open(2001);
        await(() -> screen.shown(R.id.unacknowledged));
        screen.view(R.id.acknowledgeButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's first child is the duration spinner and its second the comment field;
        // spinner position 1 is expected to give about an hour, per the expiry check below.
        LinearLayout content = (LinearLayout) shadowOf(dialog).getView();
        ((Spinner) content.getChildAt(0)).setSelection(1);
        ((EditText) content.getChildAt(1)).setText("Parked");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> screen.shown(R.id.acknowledgedOwn));
        assertTrue(!screen.shown(R.id.unacknowledged) && screen.shown(R.id.commentSection));

        AcknowledgeUnitResponse held = acknowledgement();
        assertEquals("Parked", held.getDescription());
        // The window of 58 to 60 minutes allows for time passed since the click and for truncation
        // by integer division.
        long minutes = (DateFormatter.parse(held.getExpire()).getMillis() - System.currentTimeMillis()) / 60_000;
        assertTrue("expires in " + minutes + " min", minutes >= 58 && minutes <= 60);

        screen.view(R.id.releaseButton).performClick();
        // Release asks for confirmation, and the positive button confirms it; after that the
        // backend holds no acknowledgement.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> screen.shown(R.id.unacknowledged));
        assertTrue(!screen.shown(R.id.acknowledgedOwn) && !screen.shown(R.id.acknowledgeComment));
        assertNull(acknowledgement());
    }
}
