/*
 * Holds a machine's id, name and criticality read from a GraphQL response and writes them back in
 * FIELDS order. MachinesMapNonClusterFragment reads its machine through MAPPER.
 */
package app.machines.map.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Fragment MachinesMapClusterMachineFragment on Machine: the id, name and criticality of a machine
 * on the map.
 */
public final class MachinesMapClusterMachineFragment extends FragmentValue implements GraphqlFragment {
  public static final ResponseFieldMapper<MachinesMapClusterMachineFragment> MAPPER =
      MachinesMapClusterMachineFragment::new;

  /**
   * id is marked non-optional alongside __typename, so a response must carry it. name and
   * criticality may be null.
   */
  private static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, null),
    ResponseField.forInt("id", "id", null, false, null),
    ResponseField.forString("name", "name", null, true, null),
    ResponseField.forString("criticality", "criticality", null, true, null)
  };

  private final String __typename;
  private final Integer id;
  private final String name;
  /**
   * Criticality is kept as plain text here, not as an enum or a KeyValue.
   */
  private final String criticality;

  /**
   * Reads each field by its FIELDS descriptor; the reads and the marshaller's writes use the same
   * indices.
   */
  private MachinesMapClusterMachineFragment(ResponseReader reader) {
    __typename = reader.readString(FIELDS[0]);
    id = reader.readInt(FIELDS[1]);
    name = reader.readString(FIELDS[2]);
    criticality = reader.readString(FIELDS[3]);
  }

  public Integer getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getCriticality() {
    return criticality;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return writer -> {
      writer.writeString(FIELDS[0], __typename);
      writer.writeInt(FIELDS[1], id);
      writer.writeString(FIELDS[2], name);
      writer.writeString(FIELDS[3], criticality);
    };
  }

  @Override
  Object[] values() {
    return new Object[] {__typename, id, name, criticality};
  }
}
