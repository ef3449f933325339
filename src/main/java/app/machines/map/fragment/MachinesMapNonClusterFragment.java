/*
 * Pairs a machine's location with the machine itself for a single, unclustered map entry. It
 * parses each half with the other fragments' mappers and writes both back through marshallerOf.
 */
package app.machines.map.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Fragment MachinesMapNonClusterFragment on MachineNonCluster: a single machine on the map with
 * its location.
 */
public final class MachinesMapNonClusterFragment extends FragmentValue implements GraphqlFragment {
  public static final ResponseFieldMapper<MachinesMapNonClusterFragment> MAPPER =
      MachinesMapNonClusterFragment::new;

  /**
   * Both nested objects are optional, so either getter may return null.
   */
  private static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forObject("location", "location", null, true, null),
    ResponseField.forObject("machine", "machine", null, true, null)
  };

  private final String __typename;
  private final MachinesMapClusterLocationFragment location;
  private final MachinesMapClusterMachineFragment machine;

  private MachinesMapNonClusterFragment(ResponseReader reader) {
    __typename = reader.readString(FIELDS[0]);
    // MAPPER::map adapts each fragment's mapper to the object reader that readObject expects, so
    // the parsing rules live in those classes.
    location = reader.readObject(FIELDS[1], MachinesMapClusterLocationFragment.MAPPER::map);
    machine = reader.readObject(FIELDS[2], MachinesMapClusterMachineFragment.MAPPER::map);
  }

  public MachinesMapClusterLocationFragment getLocation() {
    return location;
  }

  public MachinesMapClusterMachineFragment getMachine() {
    return machine;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return writer -> {
      writer.writeString(FIELDS[0], __typename);
      // Location and machine are written through their own marshallers, matching how they were
      // read.
      writer.writeObject(FIELDS[1], marshallerOf(location));
      writer.writeObject(FIELDS[2], marshallerOf(machine));
    };
  }

  @Override
  Object[] values() {
    // __typename first, then both nested fragments, in declaration order.
    return new Object[] {__typename, location, machine};
  }
}
