/*
 * Holds one map cluster parsed from a GraphQL response and can write it back. The constructor
 * reads a count, a CoordinateFragment and two KeyValue objects through FIELDS, and marshaller()
 * emits the same fields in the same order, handing nested objects to marshallerOf. KeyValue is one
 * small type used for both criticality and state, so any change to it affects both. FIELDS, the
 * constructor, marshaller() and values() stay aligned by index.
 */
package app.machines.map.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Fragment MachinesMapClusterFragment on MachineCluster: how many machines a map cluster holds,
 * where it is, and its criticality and state as key and value.
 */
public final class MachinesMapClusterFragment extends FragmentValue implements GraphqlFragment {
  /**
   * Exposes the private constructor as a ResponseFieldMapper, so callers turn a reader into an
   * instance with MAPPER.map.
   */
  public static final ResponseFieldMapper<MachinesMapClusterFragment> MAPPER =
      MachinesMapClusterFragment::new;

  private static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forInt("count", "count", null, true, null),
    ResponseField.forObject("coordinates", "coordinates", null, true, null),
    ResponseField.forObject("criticality", "criticality", null, true, null),
    ResponseField.forObject("state", "state", null, true, null)
  };

  private final String __typename;
  /**
   * Boxed, so a missing count stays null rather than becoming 0.
   */
  private final Integer count;
  private final CoordinateFragment coordinates;
  private final KeyValue criticality;
  private final KeyValue state;

  private MachinesMapClusterFragment(ResponseReader reader) {
    __typename = reader.readString(FIELDS[0]);
    count = reader.readInt(FIELDS[1]);
    coordinates = reader.readObject(FIELDS[2], CoordinateFragment::new);
    // Criticality and state share the KeyValue reader. Each reads its own key and value strings
    // from its own nested object.
    criticality = reader.readObject(FIELDS[3], KeyValue::new);
    state = reader.readObject(FIELDS[4], KeyValue::new);
  }

  public Integer getCount() {
    return count;
  }

  public CoordinateFragment getCoordinates() {
    return coordinates;
  }

  public KeyValue getCriticality() {
    return criticality;
  }

  public KeyValue getState() {
    return state;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return writer -> {
      writer.writeString(FIELDS[0], __typename);
      writer.writeInt(FIELDS[1], count);
      writer.writeObject(FIELDS[2], marshallerOf(coordinates));
      writer.writeObject(FIELDS[3], marshallerOf(criticality));
      // Each nested object goes through marshallerOf, which receives null when the cluster lacked
      // that object.
      writer.writeObject(FIELDS[4], marshallerOf(state));
    };
  }

  @Override
  Object[] values() {
    return new Object[] {__typename, count, coordinates, criticality, state};
  }

  /** A key with its display value, as the cluster's criticality and state are given. */
  public static final class KeyValue extends FragmentValue {
    /**
     * Only __typename is required; key and value may each be null.
     */
    private static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("key", "key", null, true, null),
      ResponseField.forString("value", "value", null, true, null)
    };

    private final String __typename;
    private final String key;
    private final String value;

    KeyValue(ResponseReader reader) {
      __typename = reader.readString(FIELDS[0]);
      key = reader.readString(FIELDS[1]);
      value = reader.readString(FIELDS[2]);
    }

    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return writer -> {
        writer.writeString(FIELDS[0], __typename);
        writer.writeString(FIELDS[1], key);
        writer.writeString(FIELDS[2], value);
      };
    }

    @Override
    Object[] values() {
      return new Object[] {__typename, key, value};
    }
  }
}
