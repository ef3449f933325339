/*
 * Describes one GraphQL query, GetMapNonClusters, for the Apollo client: it holds a required
 * filter input, exposes the minified query text, the operation name, an id and the variables, and
 * composes request bodies. Every parse overload ends in SimpleOperationResponseParser, which maps
 * the response through responseFieldMapper(). That mapper is a DataFieldMapper, which calls
 * Data.MAPPER, then MachinesPaged, then each Machine with its optional Location, then the two
 * fragment wrappers. Each nested type's marshaller writes the same fields back in the same order
 * as its mapper reads them. Two queries are equal exactly when their inputs are equal.
 */
package app.machines.map;

import app.machines.map.fragment.MachinesMapClusterLocationFragment;
import app.machines.map.fragment.MachinesMapClusterMachineFragment;
import com.calbenex.trackunitgo.apollo.type.MachinesFilterInput;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetMapNonClustersQuery implements Query {
  /**
   * Minified once, when the class loads. The text carries the definitions of all four fragments it
   * spreads, so the document is complete on its own. The response names the mappers below read
   * (machinesPaged, machines, location, __typename) are fields selected here, so a rename must
   * change both places.
   */
  private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetMapNonClusters($input: MachinesFilterInput!) {\n" + "  machinesPaged(input: {filters: $input}) {\n" + "    __typename\n" + "    machines {\n" + "      __typename\n" + "      location {\n" + "        __typename\n" + "        ...MachinesMapClusterLocationFragment\n" + "      }\n" + "      ...MachinesMapClusterMachineFragment\n" + "    }\n" + "  }\n" + "}\nfragment MachinesMapClusterMachineFragment on Machine {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  criticality\n" + "}\nfragment MachinesMapClusterLocationFragment on MachineLocation {\n" + "  __typename\n" + "  coordinates {\n" + "    __typename\n" + "    ...CoordinateFragment\n" + "  }\n" + "  state\n" + "  direction\n" + "  address {\n" + "    __typename\n" + "    ...AddressFragment\n" + "  }\n" + "}\nfragment CoordinateFragment on Coordinates {\n" + "  __typename\n" + "  latitude\n" + "  longitude\n" + "}\nfragment AddressFragment on Address {\n" + "  __typename\n" + "  streetAddress\n" + "  zipCode\n" + "  city\n" + "  country\n" + "}");

  /**
   * A single shared instance whose name matches the name in the query header of QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "GetMapNonClusters";
    }
  };

  /**
   * The only state the query holds. The variables, equals, hashCode and toString all derive from
   * it.
   */
  private final MachinesFilterInput input;

  /**
   * Built once in the constructor and marked transient. Its closures read getInput(), so they
   * always report the same input this query was created with.
   */
  private final transient Operation.Variables variables;

  /**
   * Rejects a null input before any field is assigned, so input is non-null for the life of the
   * object.
   */
  public GetMapNonClustersQuery(MachinesFilterInput input) {
    Intrinsics.checkParameterIsNotNull(input, "input");
    this.input = input;
    this.variables = new Operation.Variables() {
      @Override public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
          // Writes exactly one variable, named "input" to match $input in the document.
          // MachinesFilterInput's own marshaller writes its contents.
          @Override public void marshal(InputFieldWriter writer) throws IOException {
              Intrinsics.checkParameterIsNotNull(writer, "writer");
              writer.writeObject("input", getInput().marshaller());
            }
        };
      }

      // Holds one entry, "input", which maps to the filter object itself rather than to its
      // marshalled form. LinkedHashMap keeps insertion order.
      @Override public Map<String, Object> valueMap() {
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();
        result.put("input", getInput());
        return result;
      }
    };
  }

  public final MachinesFilterInput getInput() {
    return this.input;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Passes both flags through unchanged. OperationRequestBodyComposer uses them, together with
   * queryDocument() and operationId(), to decide what goes into the body.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    Intrinsics.checkParameterIsNotNull(scalarTypeAdapters, "scalarTypeAdapters");
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    Intrinsics.checkParameterIsNotNull(scalarTypeAdapters, "scalarTypeAdapters");
    // The same as composeRequestBody(false, true, scalarTypeAdapters).
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Resolves to compose(this, false, true, DEFAULT) through the overload above.
   */
  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The parser reads the JSON envelope and builds Data with responseFieldMapper(). Errors and data
   * come back together in the Response.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
   */
  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters, which are enough because every field this query reads is a
   * string, object, list or fragment.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The cast throws ClassCastException for any Operation.Data that is not this query's Data.
   * asData returns its argument, so the same object comes back.
   */
  @Override
  public Object wrapData(Operation.Data data) {
    Data result = (Data) data;
    asData(result);
    return result;
  }

  /**
   * Returns a new, stateless mapper on each call. Any instance maps the same way.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new DataFieldMapper();
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  public Data asData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * A constant identifier for this operation that the request composer can send. It is independent
   * of the input values.
   */
  @Override
  public String operationId() {
    return "e59cf65a3c97830c4fb48782d7a3d6bff2d3d034dad4519703604dadeae90494";
  }

  /**
   * Compares only input, because variables is built from input and adds nothing to compare.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GetMapNonClustersQuery)) return false;
    GetMapNonClustersQuery that = (GetMapNonClustersQuery) o;
    return Intrinsics.areEqual(input, that.input);
  }

  @Override
  public int hashCode() {
    // Agrees with equals. The 0 branch cannot occur after the constructor check, but it keeps the
    // method total.
    return input != null ? input.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "GetMapNonClustersQuery(" + "input=" + input + ")";
  }

  /**
   * The value of a machine's location object: its __typename plus the location fragment's fields,
   * read from the same JSON object.
   */
  public static final class Location {
      public final static Mapper MAPPER = new Mapper(null);

    /**
     * Index 0 is a required (non-optional) __typename string. It is the only entry the mapper and
     * marshaller use.
     */
    private static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forString("__typename", "__typename", null, false, null)
    };

    private final String typename;
    private final LocationFragments fragments;

    /**
     * Both parts are required. A null for either throws before construction finishes.
     */
    public Location(String __typename, LocationFragments fragments) {
      Intrinsics.checkParameterIsNotNull(__typename, "__typename");
      Intrinsics.checkParameterIsNotNull(fragments, "fragments");
      this.typename = __typename;
      this.fragments = fragments;
    }

    public final LocationFragments getFragments() {
      return fragments;
    }

    public static final ResponseField[] getResponseFields() {
      return RESPONSE_FIELDS;
    }

    public final String getTypename() {
      return typename;
    }

      /**
       * Writes __typename, then lets the fragment write into the same writer. The fragment's
       * fields therefore land flat in the location object, not in a nested one.
       */
      public final ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
              @Override
              public void marshal(ResponseWriter writer) {
                  Intrinsics.checkParameterIsNotNull(writer, "writer");
                  writer.writeString(Location.getResponseFields()[0], getTypename());
                  getFragments().marshaller().marshal(writer);
              }
          };
      }

      /**
       * Equal when typename and fragment wrapper are both equal, which in turn compares the
       * wrapped fragment.
       */
      @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof Location)) return false;
          Location location = (Location) o;
          return Intrinsics.areEqual(typename, location.typename) && Intrinsics.areEqual(
              fragments, location.fragments);
      }

    @Override public int hashCode() {
      // Typename hash times 31 plus fragments hash. For example, hashes 5 and 7 give 5*31+7 = 162.
      int result = (typename == null ? 0 : typename.hashCode()) * 31;
      return result + (fragments == null ? 0 : fragments.hashCode());
    }

    @Override public String toString() {
      return "Location("
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + ")";
    }

    /**
     * Holds the location fragment that the document spreads into the location selection.
     */
    public static final class LocationFragments {
        public final static LocationFragmentsMapper MAPPER = new LocationFragmentsMapper(null);

      /**
       * A fragment entry keyed on __typename. readFragment uses it to read the fragment from the
       * current object instead of from a child field.
       */
      private static final ResponseField[] RESPONSE_FIELDS = {
          ResponseField.Companion.forFragment("__typename", "__typename", null)
      };

      private final MachinesMapClusterLocationFragment locationFragment;

      public LocationFragments(MachinesMapClusterLocationFragment machinesMapClusterLocationFragment) {
        Intrinsics.checkParameterIsNotNull(machinesMapClusterLocationFragment, "machinesMapClusterLocationFragment");
        this.locationFragment = machinesMapClusterLocationFragment;
      }

      public static final ResponseField[] getResponseFields() {
        return RESPONSE_FIELDS;
      }

      public final MachinesMapClusterLocationFragment getLocationFragment() {
        return locationFragment;
      }

        /**
         * writeFragment runs the fragment's own marshaller against the current object, which
         * mirrors how the mapper reads it.
         */
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    Intrinsics.checkParameterIsNotNull(writer, "writer");
                    writer.writeFragment(getLocationFragment().marshaller());
                }
            };
        }

      @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationFragments)) return false;
        LocationFragments that = (LocationFragments) o;
        return Intrinsics.areEqual(
                locationFragment, that.locationFragment);
      }

      @Override public int hashCode() {
          MachinesMapClusterLocationFragment result = locationFragment;
        return (result != null ? result.hashCode() : 0);
      }

      @Override public String toString() {
        return "Fragments("
            + "machinesMapClusterLocationFragment=" + locationFragment
            + ")";
      }

      /**
       * A stateless mapper. The public constructor ignores its DefaultConstructorMarker argument,
       * which is why MAPPER passes null.
       */
      public static final class LocationFragmentsMapper {
          private LocationFragmentsMapper() {
          }

          public LocationFragmentsMapper(DefaultConstructorMarker marker) {
              this();
          }

          /**
           * Reads at the same object level as the enclosing Location mapper.
           * LocationFragmentReader turns the reader into the fragment.
           */
          public final LocationFragments map(ResponseReader reader) {
              Intrinsics.checkParameterIsNotNull(reader, "reader");
              // If the reader returns null, Intrinsics.throwNpe() is called and then throw null raises
              // NullPointerException. No LocationFragments is ever built without a fragment.
              Object fragment = reader.readFragment(LocationFragments.getResponseFields()[0], LocationFragmentReader.INSTANCE);
              if (fragment == null) {
                  Intrinsics.throwNpe();
                  throw null;
              }
              // The cast holds because LocationFragmentReader returns this fragment type.
              MachinesMapClusterLocationFragment locationFragment = (MachinesMapClusterLocationFragment) fragment;
              return new LocationFragments(locationFragment);
          }
      }
    }

      /**
       * A stateless mapper for Location, shared through Location.MAPPER and constructed the same
       * way as the other mappers.
       */
      public static final class Mapper {
          private Mapper() {
          }

          public Mapper(DefaultConstructorMarker marker) {
              this();
          }

          /**
           * Reads __typename first and throws NullPointerException if it is missing. It then reads
           * the fragment from the same reader. Both are required, so a partial Location is never
           * returned.
           */
          public final Location map(ResponseReader reader) {
              Intrinsics.checkParameterIsNotNull(reader, "reader");
              String typename = reader.readString(Location.getResponseFields()[0]);
              if (typename == null) {
                  Intrinsics.throwNpe();
                  throw null;
              }
              LocationFragments fragments = LocationFragments.MAPPER.map(reader);
              return new Location(typename, fragments);
          }
      }
  }

  /**
   * One element of the machines list: __typename, an optional location object and the required
   * machine fragment.
   */
  public static final class Machine {
      public final static MachineMapper MAPPER = new MachineMapper(null);

    /**
     * Index 1 is marked optional, so location may be absent or null in the response. The mapper
     * and marshaller use indexes 0 and 1.
     */
    private static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forObject("location", "location", null, true, null),
        ResponseField.Companion.forString("__typename", "__typename", null, false, null)
    };

    private final String typename;
    private final Location location;
    private final MachineFragments fragments;

    /**
     * Checks typename and fragments for null but not location, which is allowed to be null.
     */
    public Machine(String __typename, Location location,
        MachineFragments fragments) {
      Intrinsics.checkParameterIsNotNull(__typename, "__typename");
      Intrinsics.checkParameterIsNotNull(fragments, "fragments");
      this.typename = __typename;
      this.location = location;
      this.fragments = fragments;
    }

    public final MachineFragments getFragments() {
      return fragments;
    }

    public static final ResponseField[] getResponseFields() {
      return RESPONSE_FIELDS;
    }

    public final Location getLocation() {
      return this.location;
    }

    public final String getTypename() {
      return typename;
    }

      /**
       * Writes, in mapper order, __typename, then location, then the fragment fields flattened
       * into the same machine object.
       */
      public final ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
              @Override
              public void marshal(ResponseWriter writer) {
                  Intrinsics.checkParameterIsNotNull(writer, "writer");
                  writer.writeString(Machine.getResponseFields()[0], getTypename());
                  Location location = getLocation();
                  // When location is null a null marshaller is passed, so the field is written as
                  // an explicit null rather than skipped.
                  writer.writeObject(Machine.getResponseFields()[1], location != null ? location.marshaller() : null);
                  getFragments().marshaller().marshal(writer);
              }
          };
      }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Machine)) return false;
      Machine machine = (Machine) o;
      return Intrinsics.areEqual(typename, machine.typename)
          && Intrinsics.areEqual(location, machine.location)
          && Intrinsics.areEqual(fragments, machine.fragments);
    }

    /**
     * Chains the fields with multiplier 31. For example, typename hash 2, location null and
     * fragments hash 3 give (2*31+0)*31+3 = 1925.
     */
    @Override public int hashCode() {
      int result = (typename == null ? 0 : typename.hashCode()) * 31;
      result = (result + (location == null ? 0 : location.hashCode())) * 31;
      return result + (fragments == null ? 0 : fragments.hashCode());
    }

    @Override public String toString() {
      return "Machine("
            + "__typename=" + typename + ", "
            + "location=" + location + ", "
            + "fragments=" + fragments
            + ")";
    }

    /**
     * Holds the machine fragment that the document spreads into each machine.
     */
    public static final class MachineFragments {
        public final static MachineFragmentsMapper MAPPER = new MachineFragmentsMapper(null);

        /**
         * A single fragment entry keyed on __typename, read from the machine object itself.
         */
        private static final ResponseField[] RESPONSE_FIELDS = {ResponseField.Companion.forFragment("__typename", "__typename", null)};
        private final MachinesMapClusterMachineFragment machinesMapClusterMachineFragment;

        public MachineFragments(MachinesMapClusterMachineFragment machinesMapClusterMachineFragment) {
            Intrinsics.checkParameterIsNotNull(machinesMapClusterMachineFragment, "machinesMapClusterMachineFragment");
            this.machinesMapClusterMachineFragment = machinesMapClusterMachineFragment;
        }

        public static final ResponseField[] getResponseFields() {
            return RESPONSE_FIELDS;
        }

        public final MachinesMapClusterMachineFragment getMachinesMapClusterMachineFragment() {
            return this.machinesMapClusterMachineFragment;
        }

        /**
         * Writes the fragment's fields into the current machine object through writeFragment.
         */
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    Intrinsics.checkParameterIsNotNull(writer, "writer");
                    writer.writeFragment(getMachinesMapClusterMachineFragment().marshaller());
                }
            };
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MachineFragments)) return false;
            MachineFragments that = (MachineFragments) o;
            return Intrinsics.areEqual(
                    machinesMapClusterMachineFragment, that.machinesMapClusterMachineFragment);
        }

        @Override public int hashCode() {
            MachinesMapClusterMachineFragment result = machinesMapClusterMachineFragment;
            return (result != null ? result.hashCode() : 0);
        }

        @Override public String toString() {
            return "Fragments("
                    + "machinesMapClusterMachineFragment=" + machinesMapClusterMachineFragment
                    + ")";
        }

        /**
         * Same pattern as LocationFragmentsMapper, but for the machine fragment through
         * MachineFragmentReader.
         */
        public static final class MachineFragmentsMapper {
            private MachineFragmentsMapper() {
            }

            public MachineFragmentsMapper(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * A missing fragment throws NullPointerException, so a MachineFragments always wraps a
             * non-null fragment.
             */
            public final Machine.MachineFragments map(ResponseReader reader) {
                Intrinsics.checkParameterIsNotNull(reader, "reader");
                Object fragment = reader.readFragment(Machine.MachineFragments.getResponseFields()[0], MachineFragmentReader.INSTANCE);
                if (fragment == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                MachinesMapClusterMachineFragment machineFragment = (MachinesMapClusterMachineFragment) fragment;
                return new Machine.MachineFragments(machineFragment);
            }
        }
    }

      /**
       * A stateless mapper for Machine, shared through Machine.MAPPER.
       */
      public static final class MachineMapper {
          private MachineMapper() {
          }

          public MachineMapper(DefaultConstructorMarker marker) {
              this();
          }

          /**
           * The order matters: __typename, then the nested location object, then the fragment from
           * the same level. A missing typename throws. A null location from
           * MapNonClustersLocationReader is kept as null.
           */
          public final Machine map(ResponseReader reader) {
              Intrinsics.checkParameterIsNotNull(reader, "reader");
              String typename = reader.readString(Machine.getResponseFields()[0]);
              if (typename == null) {
                  Intrinsics.throwNpe();
                  throw null;
              }
              Location location = reader.readObject(Machine.getResponseFields()[1], MapNonClustersLocationReader.INSTANCE);
              MachineFragments fragments = MachineFragments.MAPPER.map(reader);
              return new Machine(typename, location, fragments);
          }
      }
  }

  /**
   * The machinesPaged object: its __typename and the list of machines it returns.
   */
  public static final class MachinesPaged {
      public final static MachinesPagedMapper MAPPER = new MachinesPagedMapper(null);

    /**
     * Both fields are required (optional false). The list is read through readList in the mapper
     * below.
     */
    private static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.Companion.forString("__typename", "__typename", null, false, null),
        ResponseField.Companion.forList("machines", "machines", null, false, null)
    };

    private final String typename;
    private final java.util.List<Machine> machines;

    /**
     * Stores the list reference exactly as passed, with no copy. The mapper always hands in a
     * fresh ArrayList.
     */
    public MachinesPaged(String __typename, java.util.List<Machine> machines) {
      Intrinsics.checkParameterIsNotNull(__typename, "__typename");
      Intrinsics.checkParameterIsNotNull(machines, "machines");
      this.typename = __typename;
      this.machines = machines;
    }

    public final java.util.List<Machine> getMachines() {
      return machines;
    }

    public static final ResponseField[] getResponseFields() {
      return RESPONSE_FIELDS;
    }

    public final String getTypename() {
      return typename;
    }

      public final ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
              @Override
              public void marshal(ResponseWriter writer) {
                  Intrinsics.checkParameterIsNotNull(writer, "writer");
                  writer.writeString(MachinesPaged.getResponseFields()[0], getTypename());
                  // Each element is written through MapNonClustersMachinesListWriter. Elements must not be null,
                  // because each one's marshaller is called.
                  writer.writeList(MachinesPaged.getResponseFields()[1], getMachines(), MapNonClustersMachinesListWriter.INSTANCE);
              }
          };
      }

      /**
       * Compares the lists with List.equals, which compares element by element in order.
       */
      @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof MachinesPaged)) return false;
          MachinesPaged machinesPaged = (MachinesPaged) o;
          return Intrinsics.areEqual(typename, machinesPaged.typename)
                  && Intrinsics.areEqual(machines, machinesPaged.machines);
      }

    /**
     * Typename hash times 31 plus the list's hash. The list's hash depends on every machine's
     * hashCode.
     */
    @Override public int hashCode() {
      int result = (typename == null ? 0 : typename.hashCode()) * 31;
      return result + (machines == null ? 0 : machines.hashCode());
    }

    @Override public String toString() {
      return "MachinesPaged("
            + "__typename=" + typename + ", "
            + "machines=" + machines
            + ")";
    }

    /**
     * A stateless mapper for MachinesPaged, shared through MachinesPaged.MAPPER.
     */
    public static final class MachinesPagedMapper {
        private MachinesPagedMapper() {
        }

        public MachinesPagedMapper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads __typename, then the list, and throws NullPointerException if either is missing or
         * if any element is null. Surviving elements are copied in order into a new ArrayList. An
         * empty JSON list yields a MachinesPaged with no machines.
         */
        public final MachinesPaged map(ResponseReader reader) {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            String typename = reader.readString(MachinesPaged.getResponseFields()[0]);
            if (typename == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Iterable<Machine> items = reader.readList(MachinesPaged.getResponseFields()[1], MachinesListItemReader.INSTANCE);
            if (items == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // collectionSizeOrDefault uses the size when items is a Collection and 10 otherwise.
            // For example, three machines give an initial capacity of 3.
            ArrayList<Machine> machines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator<Machine> iterator = items.iterator();
            while (iterator.hasNext()) {
                Machine next = iterator.next();
                if (next == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                machines.add(next);
            }
            return new MachinesPaged(typename, machines);
        }
    }
  }

  /**
   * The root of the response, holding the single required machinesPaged object.
   */
  public static final class Data implements Operation.Data {
      public final static DataMapper MAPPER = new DataMapper(null);

    /**
     * The argument map mirrors machinesPaged(input: {filters: $input}). The kind/variableName pair
     * marks the filters value as the query variable named input, not a literal.
     */
    private final static ResponseField[] RESPONSE_FIELDS = {
        ResponseField.Companion.forObject("machinesPaged", "machinesPaged",
              MapsKt.mapOf(TuplesKt.to("input", 
                MapsKt.mapOf(TuplesKt.to("filters", 
                  MapsKt.mapOf(TuplesKt.to("kind",
                    "Variable"), TuplesKt.to("variableName",
                    "input"))))))
            , false, null)
    };

    private final MachinesPaged machinesPaged;

    /**
     * Null is rejected, so getMachinesPaged() never returns null.
     */
    public Data(MachinesPaged machinesPaged) {
      Intrinsics.checkParameterIsNotNull(machinesPaged, "machinesPaged");
      this.machinesPaged = machinesPaged;
    }

    public static final ResponseField[] getResponseFields() {
      return RESPONSE_FIELDS;
    }

    public final MachinesPaged getMachinesPaged() {
      return machinesPaged;
    }

      /**
       * Writes machinesPaged as a nested object, and that object's marshaller writes the rest of
       * the tree.
       */
      @Override
      public ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
              @Override
              public void marshal(ResponseWriter writer) {
                  Intrinsics.checkParameterIsNotNull(writer, "writer");
                  writer.writeObject(Data.getResponseFields()[0], getMachinesPaged().marshaller());
              }
          };
      }

      @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof Data)) return false;
          Data data = (Data) o;
          return Intrinsics.areEqual(machinesPaged, data.machinesPaged);
      }

    @Override public int hashCode() {
      return machinesPaged != null ? machinesPaged.hashCode() : 0;
    }

    @Override public String toString() {
      return "Data("
            + "machinesPaged=" + machinesPaged
            + ")";
    }

      public final static class DataMapper {
          private DataMapper() {
          }

          public DataMapper(DefaultConstructorMarker marker) {
              this();
          }

          /**
           * Reads the required machinesPaged object through MapNonClustersMachinesPagedReader. A
           * missing or null object throws NullPointerException instead of producing an empty Data.
           */
          public final GetMapNonClustersQuery.Data map(ResponseReader reader) {
              Intrinsics.checkParameterIsNotNull(reader, "reader");
              MachinesPaged machinesPaged = reader.readObject(Data.getResponseFields()[0], MapNonClustersMachinesPagedReader.INSTANCE);
              if (machinesPaged == null) {
                  Intrinsics.throwNpe();
                  throw null;
              }
              return new GetMapNonClustersQuery.Data(machinesPaged);
          }
      }
  }
}
