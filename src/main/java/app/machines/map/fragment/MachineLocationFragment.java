/*
 * Holds one machine location read from a GraphQL response and can write it back out. The private
 * constructor reads each field through the ResponseReader using the matching FIELDS descriptor,
 * and the getters expose the parsed values. marshaller() writes the same fields, in the same
 * order, to a writer. The nested Address is parsed and written the same way and is embedded
 * through readObject and marshallerOf. FIELDS, the constructor, marshaller() and values() are tied
 * together by index, so a new field means changing all four.
 */
package app.machines.map.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.calbenex.trackunitgo.apollo.type.CustomType;
import com.calbenex.trackunitgo.apollo.type.MachineLocationState;

import java.util.Date;

/**
 * Fragment MachineLocationFragment on MachineLocation: where and when a machine was last seen, its
 * state, its city and country, and its distance from the coordinates the query was given.
 */
public final class MachineLocationFragment extends FragmentValue implements GraphqlFragment {
  /**
   * The constructor reference makes the private constructor reachable from outside as a
   * FragmentParser, which is the only way to build an instance.
   */
  public static final FragmentParser<MachineLocationFragment> PARSER = MachineLocationFragment::new;

  /**
   * These descriptors are shared by reading and writing. __typename is the only entry with
   * optional set to false; the rest may be absent or null in a response.
   */
  private static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forEnum("state", "state", null, true, null),
    ResponseField.forObject("coordinates", "coordinates", null, true, null),
    ResponseField.forCustomType("lastSeen", "lastSeen", null, true, CustomType.DATETIME, null),
    ResponseField.forObject("address", "address", null, true, null),
    ResponseField.forDouble("distanceKm", "distanceKm", null, true, null)
  };

  private final String __typename;
  private final MachineLocationState state;
  private final CoordinateFragment coordinates;
  private final Date lastSeen;
  private final Address address;
  private final Double distanceKm;

  private MachineLocationFragment(ResponseReader reader) {
    __typename = reader.readString(FIELDS[0]);
    String rawState = reader.readString(FIELDS[1]);
    // The enum arrives as its raw string. A missing value stays null instead of going through
    // safeValueOf, and marshaller() turns the enum back into text with getRawValue().
    state = rawState != null ? MachineLocationState.safeValueOf(rawState) : null;
    coordinates = reader.readObject(FIELDS[2], CoordinateFragment::new);
    // The cast recovers the CustomTypeField that forCustomType created. readCustomType and
    // writeCustom need that type to find the DATETIME conversion.
    lastSeen = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
    address = reader.readObject(FIELDS[4], Address::new);
    distanceKm = reader.readDouble(FIELDS[5]);
  }

  public MachineLocationState getState() {
    return state;
  }

  public CoordinateFragment getCoordinates() {
    return coordinates;
  }

  public Date getLastSeen() {
    return lastSeen;
  }

  public Address getAddress() {
    return address;
  }

  public Double getDistanceKm() {
    return distanceKm;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return writer -> {
      writer.writeString(FIELDS[0], __typename);
      writer.writeString(FIELDS[1], state != null ? state.getRawValue() : null);
      writer.writeObject(FIELDS[2], marshallerOf(coordinates));
      writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], lastSeen);
      writer.writeObject(FIELDS[4], marshallerOf(address));
      writer.writeDouble(FIELDS[5], distanceKm);
    };
  }

  @Override
  Object[] values() {
    // Every field, __typename first, in declaration order.
    return new Object[] {__typename, state, coordinates, lastSeen, address, distanceKm};
  }

  /** The city and country of the location. */
  public static final class Address extends FragmentValue {
    private static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("city", "city", null, true, null),
      ResponseField.forString("country", "country", null, true, null)
    };

    private final String __typename;
    private final String city;
    private final String country;

    /**
     * Reads the three strings by their FIELDS descriptors; all but __typename may be null.
     */
    Address(ResponseReader reader) {
      __typename = reader.readString(FIELDS[0]);
      city = reader.readString(FIELDS[1]);
      country = reader.readString(FIELDS[2]);
    }

    public String getCity() {
      return city;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString(FIELDS[0], __typename);
        writer.writeString(FIELDS[1], city);
        writer.writeString(FIELDS[2], country);
      };
    }

    @Override
    Object[] values() {
      return new Object[] {__typename, city, country};
    }
  }
}
