package com.calbenex.trackunitgo.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import androidx.core.util.Pair;

import com.calbenex.trackunitgo.FleetApplication;
import com.calbenex.trackunitgo.apollo.type.SystemOfMeasurement;
import com.calbenex.trackunitgo.apollo.type.UnitOfMeasurement;
import com.calbenex.trackunitgo.helpers.RealmQueryHelper;
import com.calbenex.trackunitgo.services.realm.models.RealmLiveUnit;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;

import java.time.Instant;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import app.machines.map.GetAllMachinesQuery;
import app.machines.map.GetFleetHomeMachinesPagedQuery.Machine;
import app.machines.map.GetFleetHomeMachinesPagedQuery.PageInfo;
import app.machines.map.GetMachineInsightsQuery;
import app.machines.map.model.MachineUtilizationResponse;
import io.realm.Realm;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import testutil.TestBackend;

/** GraphQlClient and the fleet sync (through getAllMachines) against the backend stand-in and its fleet.json. */
@RunWith(RobolectricTestRunner.class)
public class GraphQlClientTest {
    @Rule
    public final TestBackend backend = new TestBackend();
    private final GraphQlClient client = GraphQlClient.getInstance();

    /** Page of machines near the fleet's city centre. */
    private Answer<Pair<PageInfo, List<Machine>>> nearby(int page, int pageSize, int rangeKm) {
        Location location = new Location("test");
        location.setLatitude(56.1572);
        location.setLongitude(10.2107);
        Answer<Pair<PageInfo, List<Machine>>> answer = new Answer<>();
        client.getFleetHomeMachinesNearMe(location, page, pageSize, rangeKm, answer);
        return answer.await();
    }

    private static List<Integer> ids(List<Machine> machines) {
        return machines.stream().map(m -> m.getFragments().getMachineEventFragment().getId()).collect(Collectors.toList());
    }

    @Test
    public void nearbyMachinesAreWithinTheRangeNearestFirstAndPaged() {
        Pair<PageInfo, List<Machine>> near = nearby(1, 50, 10).value;
        assertEquals(List.of(101, 102, 103), ids(near.second));
        assertEquals(3, near.first.getTotalCount());
        assertEquals(1.0, near.second.get(0).getLocation().getFragments().getMachineLocationFragment().getDistanceKm(), 0.01);
        assertNotNull(near.second.get(0).getFragments().getRentalListItemFragment().getRental());

        Pair<PageInfo, List<Machine>> first = nearby(1, 3, 100).value;
        assertEquals(List.of(101, 102, 103), ids(first.second));
        assertEquals(8, first.first.getTotalCount());
        assertTrue(first.first.getHasNextPage());
        Pair<PageInfo, List<Machine>> last = nearby(3, 3, 100).value;
        assertEquals(List.of(107, 108), ids(last.second));
        assertFalse(last.first.getHasNextPage());
        assertTrue(last.first.getHasPreviousPage());

        TestBackend.stop();
        assertNotNull(nearby(1, 50, 10).error);
    }

    @Test
    public void insightsComeInTheRequestedSystem() {
        Answer<GetMachineInsightsQuery.Data> si = new Answer<>();
        client.getMachineInsights(101, SystemOfMeasurement.SI, si);
        Answer<GetMachineInsightsQuery.Data> us = new Answer<>();
        client.getMachineInsights(101, SystemOfMeasurement.US, us);
        GetMachineInsightsQuery.Data.Latest odometerKm = si.await().value.getMachine().getInsights().getLatest().get(3);
        GetMachineInsightsQuery.Data.Latest odometerMiles = us.await().value.getMachine().getInsights().getLatest().get(3);
        assertEquals(UnitOfMeasurement.KILOMETERS, odometerKm.getUnit());
        assertEquals(160.9344, odometerKm.getData().get(0).getAsFloatValue().getFloat_(), 1e-9);
        assertEquals(UnitOfMeasurement.MILES, odometerMiles.getUnit());
        assertEquals(100.0, odometerMiles.getData().get(0).getAsFloatValue().getFloat_(), 1e-9);

        Answer<GetMachineInsightsQuery.Data> unknown = new Answer<>();
        client.getMachineInsights(9, SystemOfMeasurement.SI, unknown);
        assertNull(unknown.await().value.getMachine());
    }

    @Test
    public void insightsAndAllMachinesFailWithTheServerDown() {
        TestBackend.stop();
        Answer<GetMachineInsightsQuery.Data> insights = new Answer<>();
        client.getMachineInsights(101, SystemOfMeasurement.SI, insights);
        Answer<List<GetAllMachinesQuery.Machine>> all = new Answer<>();
        client.getAllMachines(all);
        assertNotNull(insights.await().error);
        assertNotNull(all.await().error);
    }

    @Test
    public void utilizationIsReadFromItsPath() {
        Answer<MachineUtilizationResponse> answer = new Answer<>();
        client.getMachineUtilization(101, answer);
        MachineUtilizationResponse utilization = answer.await().value;
        assertEquals(Date.from(Instant.parse("2026-12-15T06:30:00Z")), utilization.getUtilization().getActivePeriod().getStartTime());
        assertEquals(4, utilization.getUtilization().getWorkDay().getTimeline().getData().getEntries().size());
        assertEquals(5.0, utilization.getSummary().getItems().get(0).getStats().getWorkingHours(), 0);

        Answer<MachineUtilizationResponse> unknown = new Answer<>();
        client.getMachineUtilization(9, unknown);
        assertEquals(404, ((HttpException) unknown.await().error).code());
    }

    @Test
    public void allMachinesFillTheStoreThroughTheSync() {
        Realm.reset();
        ((FleetApplication) RuntimeEnvironment.getApplication()).syncFleet();
        TestBackend.await(() -> RealmQueryHelper.findFirst(RealmMachine.class, "machineId", 108) != null);
        RealmMachine machine = RealmQueryHelper.findFirst(RealmMachine.class, "unitId", 2001);
        assertEquals(101, machine.getMachineId());
        assertEquals("Liftmaster", machine.getBrand());
        assertEquals(0.58, machine.getScore(), 0);
        try (Realm realm = RealmQueryHelper.getRealm()) {
            assertEquals(1, realm.where(RealmMachine.class).between("productionDate",
                    new GregorianCalendar(2019, 0, 1).getTime(), new GregorianCalendar(2019, 0, 1).getTime()).findAll().size());
            assertEquals(8, realm.where(RealmLiveUnit.class).findAll().size());
            RealmLiveUnit live = realm.where(RealmLiveUnit.class).equalTo("id", "2001").findFirst();
            assertEquals("Aarhus", live.getAddressCity());
            assertEquals("MOVING", live.getUnitState());
            assertEquals(90, (int) live.getHeading());
        }
    }
}
