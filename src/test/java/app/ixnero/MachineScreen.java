package app.ixnero;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbenex.trackunitgo.activities.UnitHomeEventActivity;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;

import io.realm.Realm;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import testutil.TestBackend;

/**
 * The machine's screen in a test: machines 101 (unit 2001) and 103 (unit 2003) stored locally as
 * the fleet sync would, the activity opened for a unit, and a page's views read.
 */
final class MachineScreen {
    final ActivityController<UnitHomeEventActivity> controller;
    final UnitHomeEventActivity activity;
    /** The page's view, in which the lookups below search. */
    private final View page;

    MachineScreen(int unitId, Class<? extends Fragment> page) {
        this(new Intent().putExtra("UNIT_ID", unitId), page);
    }

    MachineScreen(Intent intent, Class<? extends Fragment> page) {
        controller = Robolectric.buildActivity(UnitHomeEventActivity.class, intent).setup();
        activity = controller.get();
        this.page = fragment(page).getView();
    }

    static void storeMachines() {
        Realm.reset();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.insert(new RealmMachine(101, 2001, "SN-2001", "Telehandler T1", "LT 1440", "Liftmaster", "Telehandler", null, null, null, 0.58));
                r.insert(new RealmMachine(103, 2003, "SN-2003", "Scissor lift S3", "SL 10", "Liftmaster", "Lift", null, null, null, 0.5));
            });
        }
    }

    static SharedPreferences.Editor settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    <F extends Fragment> F fragment(Class<F> cls) {
        return cls.cast(activity.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get());
    }

    <V extends View> V view(int id) {
        return page.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks the view until it starts a screen (it may wait for data still loading) and returns that Intent. */
    Intent clickOpens(int id) {
        Intent[] started = new Intent[1];
        TestBackend.await(() -> {
            view(id).performClick();
            return (started[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return started[0];
    }
}
