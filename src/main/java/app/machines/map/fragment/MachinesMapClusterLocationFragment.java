/*
 * Holds the map-side view of one machine's location (coordinates, state, heading and address),
 * read from a GraphQL response and writable back through marshaller(). Reads and writes follow
 * FIELDS index by index, and the coordinates and address are parsed by other fragments' readers.
 * MachinesMapNonClusterFragment reads its location through this type's MAPPER.
 */
package app.machines.map.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.calbenex.trackunitgo.apollo.type.MachineLocationState;

/**
 * Fragment MachinesMapClusterLocationFragment on MachineLocation: where a machine on the map is,
 * its state and heading, and its address.
 */
public final class MachinesMapClusterLocationFragment extends FragmentValue implements GraphqlFragment {
  /**
   * Lets other fragments parse this one as a nested object through MAPPER::map.
   */
  public static final ResponseFieldMapper<MachinesMapClusterLocationFragment> MAPPER =
      MachinesMapClusterLocationFragment::new;

  private static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forObject("coordinates", "coordinates", null, true, null),
    ResponseField.forEnum("state", "state", null, true, null),
    ResponseField.forInt("direction", "direction", null, true, null),
    ResponseField.forObject("address", "address", null, true, null)
  };

  private final String __typename;
  private final CoordinateFragment coordinates;
  private final MachineLocationState state;
  /**
   * The heading as a boxed int; it is null when the response gives none.
   */
  private final Integer direction;
  private final AddressFragment address;

  private MachinesMapClusterLocationFragment(ResponseReader reader) {
    __typename = reader.readString(FIELDS[0]);
    coordinates = reader.readObject(FIELDS[1], CoordinateFragment::new);
    // The enum is read as a raw string and converted only when present, so null stays null. The
    // marshaller writes getRawValue() back.
    String rawState = reader.readString(FIELDS[2]);
    state = rawState != null ? MachineLocationState.safeValueOf(rawState) : null;
    direction = reader.readInt(FIELDS[3]);
    // The address is parsed by AddressFragment's own reader, not by a nested class of this file.
    address = reader.readObject(FIELDS[4], AddressFragment::invoke);
  }

  public CoordinateFragment getCoordinates() {
    return coordinates;
  }

  public MachineLocationState getState() {
    return state;
  }

  public Integer getDirection() {
    return direction;
  }

  public AddressFragment getAddress() {
    return address;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return writer -> {
      writer.writeString(FIELDS[0], __typename);
      writer.writeObject(FIELDS[1], marshallerOf(coordinates));
      writer.writeString(FIELDS[2], state != null ? state.getRawValue() : null);
      writer.writeInt(FIELDS[3], direction);
      writer.writeObject(FIELDS[4], marshallerOf(address));
    };
  }

  @Override
  Object[] values() {
    return new Object[] {__typename, coordinates, state, direction, address};
  }
}
