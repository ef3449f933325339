/*
 * Holds a postal address read from a response and writes it back in the same shape. FIELDS fixes
 * each field's index, and the constructor, the marshaller and values() all follow that order.
 */
package app.machines.map.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Fragment AddressFragment on Address: a postal address.
 */
public final class AddressFragment extends FragmentValue implements GraphqlFragment {
  /**
   * Only __typename is required; the four address parts are nullable, so any of them may be null
   * after reading.
   */
  private static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forString("streetAddress", "streetAddress", null, true, null),
    ResponseField.forString("zipCode", "zipCode", null, true, null),
    ResponseField.forString("city", "city", null, true, null),
    ResponseField.forString("country", "country", null, true, null)
  };

  private final String __typename;
  private final String streetAddress;
  private final String zipCode;
  private final String city;
  private final String country;

  /**
   * Private, so instances come only from invoke.
   */
  private AddressFragment(ResponseReader reader) {
    __typename = reader.readString(FIELDS[0]);
    streetAddress = reader.readString(FIELDS[1]);
    zipCode = reader.readString(FIELDS[2]);
    city = reader.readString(FIELDS[3]);
    country = reader.readString(FIELDS[4]);
  }

  /** Reads the fragment from the reader of the address object. */
  public static AddressFragment invoke(ResponseReader reader) {
    return new AddressFragment(reader);
  }

  public String getStreetAddress() {
    return streetAddress;
  }

  public String getZipCode() {
    return zipCode;
  }

  public String getCity() {
    return city;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes the fields in FIELDS order, the same order the constructor reads them in.
    return writer -> {
      writer.writeString(FIELDS[0], __typename);
      writer.writeString(FIELDS[1], streetAddress);
      writer.writeString(FIELDS[2], zipCode);
      writer.writeString(FIELDS[3], city);
      writer.writeString(FIELDS[4], country);
    };
  }

  @Override
  Object[] values() {
    // Includes __typename and country even though neither has a getter, so two addresses that
    // differ only in country are not equal.
    return new Object[] {__typename, streetAddress, zipCode, city, country};
  }
}
