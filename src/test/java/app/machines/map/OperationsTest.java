/*
 * Checks generated GraphQL operations from both ends. Each test builds an operation and hands it
 * to assertSent. That helper checks that the operationId is the SHA-256 hex of the query document,
 * and that the request body starts with the operation name and contains the expected JSON variable
 * pieces. The test then parses a hand-written response, built by response(), with ADAPTERS.
 * Finally it reads the result through typed getters, union branches and fragments. Fields left out
 * of a response are expected to read as null rather than make parsing fail.
 */
package app.machines.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.machines.map.fragment.MachineEventFragment;
import app.machines.map.fragment.MachinesMapClusterFragment;
import app.machines.map.fragment.MachinesMapClusterLocationFragment;
import app.machines.map.fragment.MachinesMapNonClusterFragment;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.calbenex.trackunitgo.apollo.type.CoordinateInput;
import com.calbenex.trackunitgo.apollo.type.CustomType;
import com.calbenex.trackunitgo.apollo.type.MachineEventType;
import com.calbenex.trackunitgo.apollo.type.MachineInsightType;
import com.calbenex.trackunitgo.apollo.type.MachineLocationState;
import com.calbenex.trackunitgo.apollo.type.MachinesFilterInput;
import com.calbenex.trackunitgo.apollo.type.MachinesInput;
import com.calbenex.trackunitgo.apollo.type.PageInput;
import com.calbenex.trackunitgo.apollo.type.SystemOfMeasurement;
import com.calbenex.trackunitgo.apollo.type.UnitOfMeasurement;
import com.calbenex.trackunitgo.services.DateTimeAdapter;

import java.io.IOException;
import java.time.Instant;
import java.util.Collections;
import java.util.Date;

import okio.ByteString;
import org.junit.Test;

/**
 * Each operation: its request body carries the variables, its document still hashes to its
 * operationId, and a response written here parses into its Data.
 */
public class OperationsTest {
  /**
   * Every parse in this class shares this map; it turns the DATETIME custom scalar into a Date
   * through DateTimeAdapter, which is why timestamps can be compared with SEEN.
   */
  private static final ScalarTypeAdapters ADAPTERS =
      new ScalarTypeAdapters(Collections.singletonMap(CustomType.DATETIME, new DateTimeAdapter()));
  /**
   * The single instant every response timestamp is written at. The fleet home test writes it once
   * without and once with milliseconds, and expects both to read back as this same Date.
   */
  private static final Date SEEN = Date.from(Instant.parse("2026-12-16T10:15:30Z"));

  /** Checks that the document is intact and the request body names the operation and has the pieces. */
  private static void assertSent(Operation<?, ?, ?> operation, String... inBody) {
    // Recomputes the SHA-256 of the UTF-8 query document as lowercase hex. A change to the
    // document text that leaves the operationId as it was fails here.
    assertEquals(ByteString.encodeUtf8(operation.queryDocument()).sha256().hex(), operation.operationId());
    // The body is turned into text so that the expected variables can be found by plain substring
    // search.
    String body = operation.composeRequestBody().utf8();
    // Key order matters: the body must open with operationName holding the operation's name, so a
    // complete body that put another key first still fails. The whole body is the failure message.
    assertTrue(body, body.startsWith("{\"operationName\":\"" + operation.name().name() + "\""));
    // Each piece must match exactly, including key order and number format, e.g. 25 and not 25.0.
    for (String piece : inBody) {
      assertTrue(body, body.contains(piece));
    }
  }

  /** A response with the given data, written with ' for ". */
  private static ByteString response(String data) {
    // Wraps the data in a top-level data object. Swapping ' for " keeps the JSON readable inside
    // Java strings, so the data must not need a literal apostrophe.
    return ByteString.encodeUtf8("{\"data\":" + data.replace('\'', '"') + "}");
  }

  @Test
  public void getMapClustersReadsBothUnionBranches() throws IOException {
    // Only radiusKm is set, and the expected variables show that only that key is sent.
    GetMapClustersQuery query = new GetMapClustersQuery(new MachinesFilterInput(25));
    assertSent(query, "\"variables\":{\"input\":{\"radiusKm\":25}}");
    // The list mixes two __typename values. The parser picks the union branch by __typename:
    // MachineCluster for the first entry, MachineNonCluster for the second.
    GetMapClustersQuery.Data data = query.parse(response(
        "{'machineClustersMetaData':{'__typename':'M','machineClusters':["
            + "{'__typename':'MachineCluster','count':3,'coordinates':{'__typename':'Coordinates','latitude':55.5},"
            + "'state':{'__typename':'S','key':'IDLE','value':'Idle'}},"
            + "{'__typename':'MachineNonCluster','location':{'__typename':'MachineLocation','state':'MOVING',"
            + "'address':{'__typename':'Address','city':'Aarhus'}},'machine':{'__typename':'Machine','id':7}}]}}"),
        ADAPTERS).getData();
    GetMapClustersQuery.MachineCluster cluster = data.machineClustersMetaData().machineClusters().get(0);
    // On a cluster entry the non-cluster branch is null, and the second entry checks the reverse,
    // so exactly one branch is set per item.
    assertNull(cluster.asMachineNonCluster());
    MachinesMapClusterFragment clusterFragment = cluster.asMachineCluster().fragments().machinesMapClusterFragment();
    assertEquals(3, (int) clusterFragment.getCount());
    assertEquals(55.5, clusterFragment.getCoordinates().getLatitude(), 0);
    assertEquals("IDLE", clusterFragment.getState().getKey());
    // criticality is missing from the response and reads as null.
    assertNull(clusterFragment.getCriticality());
    GetMapClustersQuery.MachineCluster single = data.machineClustersMetaData().machineClusters().get(1);
    assertNull(single.asMachineCluster());
    MachinesMapNonClusterFragment singleFragment =
        single.asMachineNonCluster().fragments().machinesMapNonClusterFragment();
    // The string MOVING from the response becomes the matching MachineLocationState constant.
    assertEquals(MachineLocationState.MOVING, singleFragment.getLocation().getState());
    assertEquals("Aarhus", singleFragment.getLocation().getAddress().getCity());
    // The id comes back boxed, so it is cast to int to pick the int overload of assertEquals.
    assertEquals(7, (int) singleFragment.getMachine().getId());
  }

  @Test
  public void getMapNonClustersReadsMachinesWithTheirLocation() throws IOException {
    // A null radius sends an empty input object: the key is left out, not written as null.
    GetMapNonClustersQuery query = new GetMapNonClustersQuery(new MachinesFilterInput(null));
    assertSent(query, "\"variables\":{\"input\":{}}");
    GetMapNonClustersQuery.Data data = query.parse(response(
        "{'machinesPaged':{'__typename':'P','machines':[{'__typename':'Machine','id':7,'name':'Lift',"
            + "'location':{'__typename':'MachineLocation',"
            + "'coordinates':{'__typename':'Coordinates','longitude':10.2}}}]}}"), ADAPTERS).getData();
    GetMapNonClustersQuery.Machine machine = data.getMachinesPaged().getMachines().get(0);
    // The machine's own fields are reached through a fragment on the machine; its location has a
    // separate fragment.
    assertEquals("Lift", machine.getFragments().getMachinesMapClusterMachineFragment().getName());
    MachinesMapClusterLocationFragment location = machine.getLocation().getFragments().getLocationFragment();
    assertEquals(10.2, location.getCoordinates().getLongitude(), 0);
    assertNull(location.getAddress());
  }

  @Test
  public void getFleetHomeMachinesSendsOnlyDefinedFiltersAndReadsFragments() throws IOException {
    // Each Input wrapper covers a different case. fromNullable(5) and fromNullable(true) send
    // their values, absent() sends nothing, and fromNullable(null) sends an explicit null. The
    // coordinates and the last flag are plain arguments.
    GetFleetHomeMachinesQuery query = new GetFleetHomeMachinesQuery(Input.fromNullable(5), Input.absent(),
        Input.fromNullable(true), new CoordinateInput(55.5, 10.2), Input.fromNullable(null), true);
    // The absent second variable simply does not appear between workspaceId and filterFollowed,
    // while radiusKm appears as null.
    assertSent(query, "\"variables\":{\"workspaceId\":5,\"filterFollowed\":true,"
        + "\"coordinates\":{\"latitude\":55.5,\"longitude\":10.2},\"radiusKm\":null,\"includeRental\":true}");
    // timeOn has no milliseconds and lastSeen has .000; both are asserted equal to SEEN.
    GetFleetHomeMachinesQuery.Data data = query.parse(response(
        "{'machines':[{'__typename':'Machine','id':1,'name':'Lift',"
            + "'unit':{'__typename':'Unit','id':9,'serialNumber':'S9'},"
            + "'events':[{'__typename':'Event','type':'ALERT','timeOn':'2026-12-16T10:15:30Z',"
            + "'details':{'__typename':'AlertEvent','typeDescription':'Geofence'}}],"
            + "'location':{'__typename':'MachineLocation','lastSeen':'2026-12-16T10:15:30.000Z','distanceKm':1.5},"
            + "'rental':{'__typename':'Rental',"
            + "'mostRelevantRentalInfo':{'__typename':'RentalInfo','status':'ACTIVE'}}}]}"), ADAPTERS).getData();
    GetFleetHomeMachinesQuery.Machine machine = data.getMachines().get(0);
    MachineEventFragment event = machine.getFragments().getMachineEventFragment();
    assertEquals(9, (int) event.getUnit().getId());
    assertEquals(MachineEventType.ALERT, event.getEvents().get(0).getType());
    assertEquals(SEEN, event.getEvents().get(0).getTimeOn());
    assertEquals("Geofence", event.getEvents().get(0).getDetails().getTypeDescription());
    // title is not in the details object and reads as null.
    assertNull(event.getEvents().get(0).getDetails().getTitle());
    assertEquals(SEEN, machine.getLocation().getFragments().getMachineLocationFragment().getLastSeen());
    // Rental data comes through a second fragment on the same machine, separate from the event
    // fragment.
    assertEquals("ACTIVE",
        machine.getFragments().getRentalListItemFragment().getRental().getMostRelevantRentalInfo().getStatus());
  }

  @Test
  public void getFleetHomeMachinesPagedReadsRentalOnlyWhenIncluded() throws IOException {
    // One response is shared by both loop passes. It holds a rental object but no location.
    ByteString response = response("{'machinesPaged':{'__typename':'P','machines':[{'__typename':'Machine','id':1,"
        + "'rental':{'__typename':'Rental'}}],"
        + "'pageInfo':{'__typename':'I','hasNextPage':true,'hasPreviousPage':false,'totalCount':51}}}");
    // The same bytes are parsed under both flag values, so any difference in the result can come
    // only from the query's includeRental variable.
    for (boolean includeRental : new boolean[] {true, false}) {
      GetFleetHomeMachinesPagedQuery query = new GetFleetHomeMachinesPagedQuery(
          Input.fromNullable(new MachinesFilterInput(50)), Input.absent(), Input.fromNullable(new PageInput(2, 50)),
          new CoordinateInput(55.5, 10.2), includeRental);
      // The boolean is concatenated as true or false, which matches the JSON literals. The second
      // variable, passed absent, is missing from the body.
      assertSent(query, "\"variables\":{\"filters\":{\"radiusKm\":50},\"page\":{\"page\":2,\"size\":50},"
          + "\"coordinates\":{\"latitude\":55.5,\"longitude\":10.2},\"includeRental\":" + includeRental + "}");
      GetFleetHomeMachinesPagedQuery.Data data = query.parse(response, ADAPTERS).getData();
      GetFleetHomeMachinesPagedQuery.PageInfo pageInfo = data.getMachinesPaged().getPageInfo();
      assertEquals(51, pageInfo.getTotalCount());
      assertTrue(pageInfo.getHasNextPage());
      GetFleetHomeMachinesPagedQuery.Machine machine = data.getMachinesPaged().getMachines().get(0);
      assertEquals(1, (int) machine.getFragments().getMachineEventFragment().getId());
      // location is not in the response and reads as null.
      assertNull(machine.getLocation());
      // With includeRental false the rental fragment is null even though the response has rental;
      // with true it is present.
      assertEquals(includeRental, machine.getFragments().getRentalListItemFragment() != null);
    }
  }

  @Test
  public void getAllMachinesReadsLocationAndAddressFragment() throws IOException {
    // An empty MachinesInput sends an empty input object.
    GetAllMachinesQuery query = new GetAllMachinesQuery(new MachinesInput());
    assertSent(query, "\"variables\":{\"input\":{}}");
    GetAllMachinesQuery.Data data = query.parse(response(
        "{'machines':[{'__typename':'Machine','id':3,'metadata':{'__typename':'Metadata','vin':'V3'},"
            + "'location':{'__typename':'MachineLocation','lastSeen':'2026-12-16T10:15:30Z','state':'STOPPED',"
            + "'address':{'__typename':'Address','zipCode':'8000'}}}]}"), ADAPTERS).getData();
    GetAllMachinesQuery.Machine machine = data.getMachines().get(0);
    assertEquals("V3", machine.getMetadata().getVin());
    // unit is missing from the response and reads as null.
    assertNull(machine.getUnit());
    assertEquals(SEEN, machine.getLocation().getLastSeen());
    assertEquals(MachineLocationState.STOPPED, machine.getLocation().getState());
    // The zip code stays a string and is read through the address fragment.
    assertEquals("8000", machine.getLocation().getAddress().getFragments().getAddressFragment().getZipCode());
  }

  @Test
  public void getMachineInsightsReadsTheValueBranchOfEachItem() throws IOException {
    // The enum variable is sent by its constant name, here "US".
    GetMachineInsightsQuery query = new GetMachineInsightsQuery(42, SystemOfMeasurement.US);
    assertSent(query, "\"variables\":{\"machineId\":42,\"uom\":\"US\"}");
    // The data entry's __typename FloatValue selects the float branch of the value union.
    GetMachineInsightsQuery.Data data = query.parse(response(
        "{'machine':{'__typename':'Machine','id':42,'insights':{'__typename':'Insights','latest':["
            + "{'__typename':'L','id':'FUEL_LEVEL','unit':'BARRELS','data':["
            + "{'__typename':'FloatValue','timestamp':'2026-12-16T10:15:30Z','float':55.5}]}]}}}"), ADAPTERS).getData();
    GetMachineInsightsQuery.Data.Latest latest = data.getMachine().getInsights().getLatest().get(0);
    assertEquals(MachineInsightType.FUEL_LEVEL, latest.getId());
    // BARRELS is expected to read as UNKNOWN__, the enum's fallback, rather than make parsing
    // fail.
    assertEquals(UnitOfMeasurement.UNKNOWN__, latest.getUnit());
    // Only the branch matching __typename is set; the string branch is null.
    assertNull(latest.getData().get(0).getAsStringValue());
    // The getter is named getFloat_ because float is a Java keyword.
    assertEquals(55.5, latest.getData().get(0).getAsFloatValue().getFloat_(), 0);
    assertEquals(SEEN, latest.getData().get(0).getAsFloatValue().getTimestamp());
  }
}
