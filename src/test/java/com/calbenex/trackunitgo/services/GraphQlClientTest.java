/*
 * Runs GraphQlClient against the TestBackend rule's server and its fleet.json, collecting answers
 * through Answer. One test stops the server and expects both calls to answer with an error on the
 * main thread. The other empties the store, calls syncFleet and waits until machine 108 is stored.
 * It then checks machine and live-unit rows written from the fleet data.
 */
package com.calbenex.trackunitgo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calbenex.trackunitgo.FleetApplication;
import com.calbenex.trackunitgo.apollo.type.SystemOfMeasurement;
import com.calbenex.trackunitgo.helpers.RealmQueryHelper;
import com.calbenex.trackunitgo.services.realm.models.RealmLiveUnit;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;

import java.util.GregorianCalendar;
import java.util.List;

import app.machines.map.GetAllMachinesQuery;
import app.machines.map.GetMachineInsightsQuery;
import io.realm.Realm;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testutil.TestBackend;

/** GraphQlClient and the fleet sync (through getAllMachines) against the backend stand-in and its fleet.json. */
@RunWith(RobolectricTestRunner.class)
public class GraphQlClientTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    private final GraphQlClient client = GraphQlClient.getInstance();

    @Test
    public void insightsAndAllMachinesFailWithTheServerDown() {
        // Stopped before either call, so both calls reach no server.
        TestBackend.stop();
        Answer<GetMachineInsightsQuery.Data> insights = new Answer<>();
        client.getMachineInsights(101, SystemOfMeasurement.SI, insights);
        Answer<List<GetAllMachinesQuery.Machine>> all = new Answer<>();
        client.getAllMachines(all);
        // await also asserts that the answer arrived on the main thread.
        assertNotNull(insights.await().error);
        assertNotNull(all.await().error);
    }

    @Test
    public void allMachinesFillTheStoreThroughTheSync() {
        // Emptying the store first means every count below comes only from this sync.
        Realm.reset();
        ((FleetApplication) RuntimeEnvironment.getApplication()).syncFleet();
        // Machine 108 appearing is taken as the sign that the sync has written; the checks below
        // assume the store is full by then.
        TestBackend.await(() -> RealmQueryHelper.findFirst(RealmMachine.class, "machineId", 108) != null);
        RealmMachine machine = RealmQueryHelper.findFirst(RealmMachine.class, "unitId", 2001);
        assertEquals(101, machine.getMachineId());
        assertEquals("Liftmaster", machine.getBrand());
        assertEquals(0.58, machine.getScore(), 0);
        try (Realm realm = RealmQueryHelper.getRealm()) {
            // Equal bounds match only machines produced at exactly that instant; one is expected.
            assertEquals(1, realm.where(RealmMachine.class).between("productionDate",
                    new GregorianCalendar(2019, 0, 1).getTime(), new GregorianCalendar(2019, 0, 1).getTime()).findAll().size());
            assertEquals(8, realm.where(RealmLiveUnit.class).findAll().size());
            RealmLiveUnit live = realm.where(RealmLiveUnit.class).equalTo("id", "2001").findFirst();
            assertEquals("Aarhus", live.getAddressCity());
            assertEquals("MOVING", live.getUnitState());
            // heading comes back boxed and is cast to int for the int overload of assertEquals.
            assertEquals(90, (int) live.getHeading());
        }
    }
}
