/*
 * Holds a latitude and longitude pair read from a response, and writes it back field by field in
 * FIELDS order.
 */
package app.machines.map.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Fragment CoordinateFragment on Coordinates: a position in degrees.
 */
public final class CoordinateFragment extends FragmentValue implements GraphqlFragment {
  /**
   * Latitude and longitude are nullable, which is why they are kept as boxed Double rather than
   * double.
   */
  private static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forDouble("latitude", "latitude", null, true, null),
    ResponseField.forDouble("longitude", "longitude", null, true, null)
  };

  private final String __typename;
  private final Double latitude;
  private final Double longitude;

  /**
   * Package-private and with no PARSER, so only code in this package can build one from a reader.
   */
  CoordinateFragment(ResponseReader reader) {
    __typename = reader.readString(FIELDS[0]);
    latitude = reader.readDouble(FIELDS[1]);
    longitude = reader.readDouble(FIELDS[2]);
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return writer -> {
      writer.writeString(FIELDS[0], __typename);
      writer.writeDouble(FIELDS[1], latitude);
      writer.writeDouble(FIELDS[2], longitude);
    };
  }

  @Override
  Object[] values() {
    // Equality uses all three values: a coordinate at 52.1, 4.3 equals another at 52.1, 4.3 with
    // the same __typename.
    return new Object[] {__typename, latitude, longitude};
  }
}
