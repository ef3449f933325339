package app.machines.map;

import app.machines.map.fragment.MachinesMapClusterLocationFragment;
import app.machines.map.fragment.MachinesMapClusterMachineFragment;
import com.calbenex.trackunitgo.apollo.type.MachinesFilterInput;

import e.b.a.h.l;
import e.b.a.h.p.n;
import e.b.a.h.p.o;
import e.b.a.h.p.p;
import h.u.b0;
import h.z.d.k;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

/**
 * Query for the machines listed under machinesPaged, filtered by one MachinesFilterInput. It holds
 * only that input: the variables, equality, hash code and text form all come from it, while the
 * query text, name and id are the same for every instance.
 */
public final class GetMapNonClustersQuery implements e.b.a.h.j_2 {
  /**
   * Built once when the class loads. The two fragment names selected here match the fragment
   * classes read by the mappers below, so a change to a selection here needs the matching reader
   * changed too.
   */
  private static final String QUERY_DOCUMENT = e.b.a.h.p.k.a("query GetMapNonClusters($input: MachinesFilterInput!) {\n" + "  machinesPaged(input: {filters: $input}) {\n" + "    __typename\n" + "    machines {\n" + "      __typename\n" + "      location {\n" + "        __typename\n" + "        ...MachinesMapClusterLocationFragment\n" + "      }\n" + "      ...MachinesMapClusterMachineFragment\n" + "    }\n" + "  }\n" + "}\nfragment MachinesMapClusterMachineFragment on Machine {\n" + "  __typename\n" + "  id\n" + "  name\n" + "  criticality\n" + "}\nfragment MachinesMapClusterLocationFragment on MachineLocation {\n" + "  __typename\n" + "  coordinates {\n" + "    __typename\n" + "    ...CoordinateFragment\n" + "  }\n" + "  state\n" + "  direction\n" + "  address {\n" + "    __typename\n" + "    ...AddressFragment\n" + "  }\n" + "}\nfragment CoordinateFragment on Coordinates {\n" + "  __typename\n" + "  latitude\n" + "  longitude\n" + "}\nfragment AddressFragment on Address {\n" + "  __typename\n" + "  streetAddress\n" + "  zipCode\n" + "  city\n" + "  country\n" + "}");

  /**
   * One shared instance. The name must match the operation name written in QUERY_DOCUMENT.
   */
  private static final e.b.a.h.i_2 OPERATION_NAME = new e.b.a.h.i_2() {
    @Override public String name() {
      return "GetMapNonClusters";
    }
  };

  private final MachinesFilterInput input;

  /**
   * Set in the constructor and left out of equals, hashCode and toString. Being transient, it is
   * not part of the serialized form.
   */
  private final transient e.b.a.h.h_2.b variables;

  public GetMapNonClustersQuery(MachinesFilterInput input) {
    k.f(input, "input");
    this.input = input;
    // Exposes a single variable, "input", in two forms: written through the input's marshaller,
    // and as a map. The key must stay "input" to match $input in QUERY_DOCUMENT and variableName
    // "input" in Data's response fields.
    this.variables = new e.b.a.h.h_2.b() {
      @Override public e.b.a.h.p.f_2 b() {
        e.b.a.h.p.f_2.a marshallerFactory = e.b.a.h.p.f_2.a_4;
        return new e.b.a.h.p.f_2() {
          @Override public void marshal(e.b.a.h.p.g_2 writer) throws IOException {
              k.f(writer, "writer");
              writer.c("input", getInput().marshaller());
            }
        };
      }

      @Override public Map<String, Object> c() {
        // Holds exactly one entry. LinkedHashMap keeps insertion order if more entries are ever
        // put in.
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
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ByteString a(boolean withDataWrapper, boolean streamResults,
      e.b.a.h.n scalarTypeAdapters) {
    k.f(scalarTypeAdapters, "scalarTypeAdapters");
    return e.b.a.h.p.h_2.a(this, withDataWrapper, streamResults, scalarTypeAdapters);
  }

  @Override
  public ByteString d(e.b.a.h.n scalarTypeAdapters) {
    k.f(scalarTypeAdapters, "scalarTypeAdapters");
    // The same as a(false, true, scalarTypeAdapters).
    return e.b.a.h.p.h_2.a(this, false, true, scalarTypeAdapters);
  }

  @Override
  public Object e(e.b.a.h.h_2.a data) {
    // Throws ClassCastException for anything that is not this query's Data. asData returns its
    // argument unchanged.
    Data result = (Data) data;
    asData(result);
    return result;
  }

  @Override
  public e.b.a.h.p.m<Data> b() {
    e.b.a.h.p.m.a mapperFactory = e.b.a.h.p.m.a_4;
    // The mapper keeps no state, so a new one on each call behaves the same as a shared one.
    return new DataFieldMapper();
  }

  @Override
  public e.b.a.h.h_2.b f() {
    return variables;
  }

  public Data asData(Data data) {
    return data;
  }

  @Override
  public e.b.a.h.i_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // A fixed value that does not depend on input, so two queries with different filters return
    // the same id.
    return "e59cf65a3c97830c4fb48782d7a3d6bff2d3d034dad4519703604dadeae90494";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GetMapNonClustersQuery)) return false;
    GetMapNonClustersQuery that = (GetMapNonClustersQuery) o;
    // Only input is compared, so two queries with equal filters are equal even though each has its
    // own variables object.
    return k.a(input, that.input);
  }

  @Override
  public int hashCode() {
    return input != null ? input.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "GetMapNonClustersQuery(" + "input=" + input + ")";
  }

  public static final class Location {
      public final static Mapper MAPPER = new Mapper(null);

    /**
     * Both entries are identical, and only [0] is used, for __typename. The fragment is read
     * through LocationFragments' own field list instead.
     */
    private static final l[] RESPONSE_FIELDS = {
        l.g.i("__typename", "__typename", null, false, null),
        l.g.i("__typename", "__typename", null, false, null)
    };

    private final String typename;
    private final LocationFragments fragments;

    public Location(String __typename, LocationFragments fragments) {
      k.f(__typename, "__typename");
      k.f(fragments, "fragments");
      this.typename = __typename;
      this.fragments = fragments;
    }

    public final LocationFragments getFragments() {
      return fragments;
    }

    public static final l[] getResponseFields() {
      return RESPONSE_FIELDS;
    }

    public final String getTypename() {
      return typename;
    }

      public final n marshaller() {
          n.a marshallerFactory = n.a_4;
          return new n() {
              @Override
              public void a(p writer) {
                  k.f(writer, "writer");
                  // Writes __typename and then lets the fragment write into the same writer,
                  // mirroring the mapper, which reads both from the same reader.
                  writer.f(Location.getResponseFields()[0], getTypename());
                  getFragments().marshaller().a(writer);
              }
          };
      }

      @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof Location)) return false;
          Location location = (Location) o;
          return k.a(typename, location.typename) && k.a(
              fragments, location.fragments);
      }

    @Override public int hashCode() {
      // With a typename hash of 1 and a fragments hash of 2, the result is 1*31 + 2 = 33.
      int result = (typename == null ? 0 : typename.hashCode()) * 31;
      return result + (fragments == null ? 0 : fragments.hashCode());
    }

    @Override public String toString() {
      return "Location("
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + ")";
    }

    public static final class LocationFragments {
        public final static LocationFragmentsMapper RESPONSE_FIELDS_MAPPER = new LocationFragmentsMapper(null);

      /**
       * The only field is "__typename", which is passed to the reader when the fragment is read.
       */
      private static final l[] RESPONSE_FIELDS = {
          l.g.e("__typename", "__typename", null)
      };

      private final MachinesMapClusterLocationFragment locationFragment;

      public LocationFragments(MachinesMapClusterLocationFragment machinesMapClusterLocationFragment) {
        k.f(machinesMapClusterLocationFragment, "machinesMapClusterLocationFragment");
        this.locationFragment = machinesMapClusterLocationFragment;
      }

      public static final l[] getResponseFields() {
        return RESPONSE_FIELDS;
      }

      public final MachinesMapClusterLocationFragment getLocationFragment() {
        return locationFragment;
      }

        public final n marshaller() {
            n.a marshallerFactory = n.a_4;
            return new n() {
                @Override
                public void a(p writer) {
                    k.f(writer, "writer");
                    writer.g(getLocationFragment().marshaller());
                }
            };
        }

      @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationFragments)) return false;
        LocationFragments that = (LocationFragments) o;
        return k.a(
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

      public static final class LocationFragmentsMapper {
          private LocationFragmentsMapper() {
          }

          public LocationFragmentsMapper(h.z.d.g_2 marker) {
              this();
          }

          public final LocationFragments map(o reader) {
              k.f(reader, "reader");
              // If the reader returns null, k.n() is called and then throw null raises
              // NullPointerException. No LocationFragments is ever built without a fragment.
              Object fragment = reader.b(LocationFragments.getResponseFields()[0], LocationFragmentReader.INSTANCE);
              if (fragment == null) {
                  k.n();
                  throw null;
              }
              MachinesMapClusterLocationFragment locationFragment = (MachinesMapClusterLocationFragment) fragment;
              return new LocationFragments(locationFragment);
          }
      }
    }

      public static final class Mapper {
          private Mapper() {
          }

          public Mapper(h.z.d.g_2 marker) {
              this();
          }

          public final Location map(o reader) {
              k.f(reader, "reader");
              // The typename is read first, then the fragment from the same reader: the fragment
              // is not a nested field.
              String typename = reader.j(Location.getResponseFields()[0]);
              if (typename == null) {
                  k.n();
                  throw null;
              }
              LocationFragments fragments = LocationFragments.RESPONSE_FIELDS_MAPPER.map(reader);
              return new Location(typename, fragments);
          }
      }
  }

  public static final class Machine {
      public final static MachineMapper MAPPER = new MachineMapper(null);

    /**
     * [0] is __typename and [1] is location, the only field here that the code lets be null. [2]
     * repeats __typename and is never read or written.
     */
    private static final l[] RESPONSE_FIELDS = {
        l.g.i("__typename", "__typename", null, false, null),
        l.g.h("location", "location", null, true, null),
        l.g.i("__typename", "__typename", null, false, null)
    };

    private final String typename;
    private final Location location;
    private final MachineFragments fragments;

    public Machine(String __typename, Location location,
        MachineFragments fragments) {
      k.f(__typename, "__typename");
      k.f(fragments, "fragments");
      this.typename = __typename;
      this.location = location;
      this.fragments = fragments;
    }

    public final MachineFragments getFragments() {
      return fragments;
    }

    public static final l[] getResponseFields() {
      return RESPONSE_FIELDS;
    }

    public final Location getLocation() {
      return this.location;
    }

    public final String getTypename() {
      return typename;
    }

      public final n marshaller() {
          n.a marshallerFactory = n.a_4;
          return new n() {
              @Override
              public void a(p writer) {
                  k.f(writer, "writer");
                  writer.f(Machine.getResponseFields()[0], getTypename());
                  l locationField = Machine.getResponseFields()[1];
                  Location location = getLocation();
                  // A missing location is still written, with a null marshaller, instead of the
                  // field being skipped.
                  writer.c(locationField, location != null ? location.marshaller() : null);
                  getFragments().marshaller().a(writer);
              }
          };
      }

    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Machine)) return false;
      Machine machine = (Machine) o;
      return k.a(typename, machine.typename)
          && k.a(location, machine.location)
          && k.a(fragments, machine.fragments);
    }

    @Override public int hashCode() {
      int result = (typename == null ? 0 : typename.hashCode()) * 31;
      // Fields are folded in order. For hashes 1, 2 and 3: (1*31 + 2)*31 + 3 = 1026.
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

    public static final class MachineFragments {
        public final static MachineFragmentsMapper MAPPER = new MachineFragmentsMapper(null);

        private static final l[] RESPONSE_FIELDS = {l.g.e("__typename", "__typename", null)};
        private final MachinesMapClusterMachineFragment machinesMapClusterMachineFragment;

        public MachineFragments(MachinesMapClusterMachineFragment machinesMapClusterMachineFragment) {
            k.f(machinesMapClusterMachineFragment, "machinesMapClusterMachineFragment");
            this.machinesMapClusterMachineFragment = machinesMapClusterMachineFragment;
        }

        public static final l[] getResponseFields() {
            return RESPONSE_FIELDS;
        }

        public final MachinesMapClusterMachineFragment getMachinesMapClusterMachineFragment() {
            return this.machinesMapClusterMachineFragment;
        }

        public final n marshaller() {
            n.a marshallerFactory = n.a_4;
            return new n() {
                @Override
                public void a(p writer) {
                    k.f(writer, "writer");
                    writer.g(getMachinesMapClusterMachineFragment().marshaller());
                }
            };
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MachineFragments)) return false;
            MachineFragments that = (MachineFragments) o;
            return k.a(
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

        public static final class MachineFragmentsMapper {
            private MachineFragmentsMapper() {
            }

            public MachineFragmentsMapper(h.z.d.g_2 marker) {
                this();
            }

            public final Machine.MachineFragments map(o reader) {
                k.f(reader, "reader");
                Object fragment = reader.b(Machine.MachineFragments.getResponseFields()[0], MachineFragmentReader.INSTANCE);
                if (fragment == null) {
                    k.n();
                    throw null;
                }
                MachinesMapClusterMachineFragment machineFragment = (MachinesMapClusterMachineFragment) fragment;
                return new Machine.MachineFragments(machineFragment);
            }
        }
    }

      public static final class MachineMapper {
          private MachineMapper() {
          }

          public MachineMapper(h.z.d.g_2 marker) {
              this();
          }

          public final Machine map(o reader) {
              k.f(reader, "reader");
              String typename = reader.j(Machine.getResponseFields()[0]);
              if (typename == null) {
                  k.n();
                  throw null;
              }
              // Unlike typename, a null location is accepted and stored, which gives a Machine
              // without a location.
              Location location = reader.d(Machine.getResponseFields()[1], LocationReader.INSTANCE);
              MachineFragments fragments = MachineFragments.MAPPER.map(reader);
              return new Machine(typename, location, fragments);
          }
      }
  }

  public static final class MachinesPaged {
      public final static MachinesPagedMapper MAPPER = new MachinesPagedMapper(null);

    private static final l[] RESPONSE_FIELDS = {
        l.g.i("__typename", "__typename", null, false, null),
        l.g.g("machines", "machines", null, false, null)
    };

    private final String typename;
    private final java.util.List<Machine> machines;

    public MachinesPaged(String __typename, java.util.List<Machine> machines) {
      k.f(__typename, "__typename");
      // The list is stored as given, not copied. The mapper always hands over its own fresh
      // ArrayList.
      k.f(machines, "machines");
      this.typename = __typename;
      this.machines = machines;
    }

    public final java.util.List<Machine> getMachines() {
      return machines;
    }

    public static final l[] getResponseFields() {
      return RESPONSE_FIELDS;
    }

    public final String getTypename() {
      return typename;
    }

      public final n marshaller() {
          n.a marshallerFactory = n.a_4;
          return new n() {
              @Override
              public void a(p writer) {
                  k.f(writer, "writer");
                  writer.f(MachinesPaged.getResponseFields()[0], getTypename());
                  // Each element is written through MachinesListWriter. Elements must not be null,
                  // because each one's marshaller is called.
                  writer.d(MachinesPaged.getResponseFields()[1], getMachines(), MachinesListWriter.INSTANCE);
              }
          };
      }

      @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof MachinesPaged)) return false;
          MachinesPaged machinesPaged = (MachinesPaged) o;
          return k.a(typename, machinesPaged.typename)
                  && k.a(machines, machinesPaged.machines);
      }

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

    public static final class MachinesPagedMapper {
        private MachinesPagedMapper() {
        }

        public MachinesPagedMapper(h.z.d.g_2 marker) {
            this();
        }

        public final MachinesPaged map(o reader) {
            k.f(reader, "reader");
            String typename = reader.j(MachinesPaged.getResponseFields()[0]);
            if (typename == null) {
                k.n();
                throw null;
            }
            // A null list, or a null element in it, ends mapping with NullPointerException. An
            // empty list gives a MachinesPaged with no machines.
            Iterable<Machine> items = reader.k(MachinesPaged.getResponseFields()[1], MachinesListItemReader.INSTANCE);
            if (items == null) {
                k.n();
                throw null;
            }
            ArrayList<Machine> machines = new ArrayList<>(h.u.l.p(items, 10));
            Iterator<Machine> iterator = items.iterator();
            while (iterator.hasNext()) {
                Machine next = iterator.next();
                if (next == null) {
                    k.n();
                    throw null;
                }
                machines.add(next);
            }
            return new MachinesPaged(typename, machines);
        }
    }
  }

  public static final class Data implements e.b.a.h.h_2.a {
      public final static DataMapper MAPPER = new DataMapper(null);

    /**
     * The argument map mirrors "input: {filters: $input}" in QUERY_DOCUMENT, with the inner map
     * naming the variable "input". Renaming that variable means changing both places and the
     * variables map.
     */
    private final static l[] RESPONSE_FIELDS = {
        l.g.h("machinesPaged", "machinesPaged",
              b0.b(h.p.a("input", 
                b0.b(h.p.a("filters", 
                  b0.f(h.p.a("kind",
                    "Variable"), h.p.a("variableName",
                    "input"))))))
            , false, null)
    };

    private final MachinesPaged machinesPaged;

    public Data(MachinesPaged machinesPaged) {
      k.f(machinesPaged, "machinesPaged");
      this.machinesPaged = machinesPaged;
    }

    public static final l[] getResponseFields() {
      return RESPONSE_FIELDS;
    }

    public final MachinesPaged getMachinesPaged() {
      return machinesPaged;
    }

      @Override
      public n marshaller() {
          n.a marshallerFactory = n.a_4;
          return new n() {
              @Override
              public void a(p writer) {
                  k.f(writer, "writer");
                  // Writes the only field, machinesPaged, through its marshaller.
                  writer.c(Data.getResponseFields()[0], getMachinesPaged().marshaller());
              }
          };
      }

      @Override public boolean equals(Object o) {
          if (this == o) return true;
          if (!(o instanceof Data)) return false;
          Data data = (Data) o;
          return k.a(machinesPaged, data.machinesPaged);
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

          public DataMapper(h.z.d.g_2 marker) {
              this();
          }

          public final GetMapNonClustersQuery.Data map(o reader) {
              k.f(reader, "reader");
              // A null result throws, so Data always holds a MachinesPaged.
              MachinesPaged machinesPaged = reader.d(Data.getResponseFields()[0], MachinesPagedReader.INSTANCE);
              if (machinesPaged == null) {
                  k.n();
                  throw null;
              }
              return new GetMapNonClustersQuery.Data(machinesPaged);
          }
      }
  }
}
