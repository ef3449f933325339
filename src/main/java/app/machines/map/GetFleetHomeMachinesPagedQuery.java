package app.machines.map;

import com.calbenex.trackunitgo.apollo.type.CoordinateInput;
import com.calbenex.trackunitgo.apollo.type.MachinesFilterInput;
import com.calbenex.trackunitgo.apollo.type.MachinesSortInput;
import com.calbenex.trackunitgo.apollo.type.PageInput;

import app.machines.map.fragment.MachineEventFragment;
import app.machines.map.fragment.MachineLocationFragment;
import app.machines.map.fragment.RentalListItemFragment;

import h.u.b0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Variables, response parsing and serialization for the GetFleetHomeMachinesPaged operation.
 * Queries are equal when all five arguments are equal, including includeRental.
 */
public final class GetFleetHomeMachinesPagedQuery implements e.b.a.h.j_2 {
  /**
   * The document declares coordinates and includeRental as non-null and filters, sort and page as
   * nullable, so the variables marshaller must write the first two on every call.
   * RentalListItemFragment is selected only when includeRental is true; otherwise no rental data
   * comes back.
   */
  private static final String QUERY_DOCUMENT = e.b.a.h.p.k.a("query GetFleetHomeMachinesPaged($filters: MachinesFilterInput, $sort: MachinesSortInput, $page: PageInput, $coordinates: CoordinateInput!, $includeRental: Boolean!) {\n  machinesPaged(input: {filters: $filters, sort: $sort, page: $page}) {\n    __typename\n    machines {\n      __typename\n      ...MachineEventFragment\n      location(coordinates: $coordinates) {\n        __typename\n        ...MachineLocationFragment\n      }\n      ...RentalListItemFragment @include(if: $includeRental)\n    }\n    pageInfo {\n      __typename\n      hasNextPage\n      hasPreviousPage\n      totalCount\n    }\n  }\n}\nfragment MachineEventFragment on Machine {\n  __typename\n  id\n  name\n  category\n  model\n  brand\n  imageUrl\n  unit {\n    __typename\n    id\n    serialNumber\n  }\n  events(input: {onlyActive: true, limit: 1}) {\n    __typename\n    id\n    type\n    timeOn\n    criticality\n    description\n    details {\n      __typename\n      ... on DamageReportEvent {\n        title\n      }\n      ... on PrecheckEvent {\n        count\n        failedCount\n      }\n      ... on ServiceKmEvent {\n        serviceKm\n        currentKm\n      }\n      ... on ServiceHourEvent {\n        serviceRun\n        currentRun\n      }\n      ... on ServiceCalendarEvent {\n        date\n      }\n      ... on AlertEvent {\n        typeDescription\n      }\n      ... on MachineFaultEvent {\n        faultCode\n      }\n    }\n  }\n  attentionScore\n  criticality\n  acknowledgement {\n    __typename\n    state\n  }\n}\nfragment RentalListItemFragment on Machine {\n  __typename\n  rental {\n    __typename\n    mostRelevantRentalInfo {\n      __typename\n      status\n    }\n  }\n}\nfragment MachineLocationFragment on MachineLocation {\n  __typename\n  state\n  coordinates {\n    __typename\n    ...CoordinateFragment\n  }\n  lastSeen\n  address {\n    __typename\n    city\n    country\n  }\n  distanceKm\n}\nfragment CoordinateFragment on Coordinates {\n  __typename\n  latitude\n  longitude\n}");

  /**
   * The returned name is the same as the operation name inside QUERY_DOCUMENT.
   */
  private static final e.b.a.h.i_2 OPERATION_NAME = new e.b.a.h.i_2() {
    @Override
    public String name() {
      return "GetFleetHomeMachinesPaged";
    }
  };

  private final e.b.a.h.e_2<MachinesFilterInput> filters;

  private final e.b.a.h.e_2<MachinesSortInput> sort;

  private final e.b.a.h.e_2<PageInput> page;

  private final CoordinateInput coordinates;

  private final boolean includeRental;

  /**
   * This object reads the final fields of this query, so the variables it writes always match the
   * constructor arguments. The transient modifier keeps it out of default Java serialization.
   */
  private final transient e.b.a.h.h_2.b variables = new e.b.a.h.h_2.b() {
    @Override
    public e.b.a.h.p.f_2 b() {
      return new e.b.a.h.p.f_2() {
        @Override
        public void marshal(e.b.a.h.p.g_2 writer) throws IOException {
          h.z.d.k.f(writer, "writer");
          // filters, sort and page are written only when their b flag is set. A set flag with a
          // null value is written as an explicit null, not omitted.
          if (filters.b) {
            writer.c("filters", filters.a != null ? filters.a.marshaller() : null);
          }
          if (sort.b) {
            writer.c("sort", sort.a != null ? sort.a.marshaller() : null);
          }
          if (page.b) {
            writer.c("page", page.a != null ? page.a.marshaller() : null);
          }
          // These two are written without a null test to satisfy the non-null declarations in the
          // document, so coordinates must never be null.
          writer.c("coordinates", coordinates.marshaller());
          writer.g("includeRental", includeRental);
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // LinkedHashMap keeps insertion order, so the map lists variables in the same order marshal
      // writes them: filters, sort, page, coordinates, includeRental.
      Map<String, Object> valueMap = new LinkedHashMap<>();
      // This follows the same rule as marshal: an unset optional variable gets no key at all,
      // while a set one may map to null.
      if (filters.b) {
        valueMap.put("filters", filters.a);
      }
      if (sort.b) {
        valueMap.put("sort", sort.a);
      }
      if (page.b) {
        valueMap.put("page", page.a);
      }
      valueMap.put("coordinates", coordinates);
      valueMap.put("includeRental", includeRental);
      return valueMap;
    }
  };

  /**
   * The three optional arguments are wrappers. Each wrapper must be non-null even when no value is
   * sent, because marshal and c() read its b flag directly.
   */
  public GetFleetHomeMachinesPagedQuery(e.b.a.h.e_2<MachinesFilterInput> filters,
      e.b.a.h.e_2<MachinesSortInput> sort, e.b.a.h.e_2<PageInput> page, CoordinateInput coordinates, boolean includeRental) {
    h.z.d.k.f(filters, "filters");
    h.z.d.k.f(sort, "sort");
    h.z.d.k.f(page, "page");
    h.z.d.k.f(coordinates, "coordinates");
    this.filters = filters;
    this.sort = sort;
    this.page = page;
    this.coordinates = coordinates;
    this.includeRental = includeRental;
  }

  public final e.b.a.h.e_2<MachinesFilterInput> getFilters() {
    return filters;
  }

  public final e.b.a.h.e_2<MachinesSortInput> getSort() {
    return sort;
  }

  public final e.b.a.h.e_2<PageInput> getPage() {
    return page;
  }

  public final CoordinateInput getCoordinates() {
    return coordinates;
  }

  public final boolean getIncludeRental() {
    return includeRental;
  }

  @Override
  public String operationId() {
    return "d249fe2a07547cdf79b49b7688163604c7173cf05ba7e6f12f834276b6f3c494";
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public e.b.a.h.h_2.b f() {
    return variables;
  }

  @Override
  public e.b.a.h.i_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public e.b.a.h.p.m<Data> b() {
    return new DataMapper();
  }

  @Override
  public ByteString a(
      boolean withOptimisticUpdates,
      boolean withDefaults,
      e.b.a.h.n scalarTypeAdapters
  ) {
    h.z.d.k.f(scalarTypeAdapters, "scalarTypeAdapters");
    return e.b.a.h.p.h_2.a(this, withOptimisticUpdates, withDefaults, scalarTypeAdapters);
  }

  @Override
  public ByteString d(e.b.a.h.n scalarTypeAdapters) {
    h.z.d.k.f(scalarTypeAdapters, "scalarTypeAdapters");
    // Same result as a(false, true, scalarTypeAdapters).
    return e.b.a.h.p.h_2.a(this, false, true, scalarTypeAdapters);
  }

  @Override
  public Object e(e.b.a.h.h_2.a data) {
    Data result = (Data) data;
    wrapData(result);
    return result;
  }

  public Data wrapData(Data d) {
    return d;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof GetFleetHomeMachinesPagedQuery) {
        GetFleetHomeMachinesPagedQuery query = (GetFleetHomeMachinesPagedQuery) other;
        // includeRental takes part in equality, so the same filters with and without rental data
        // are different queries.
        if (h.z.d.k.a(filters, query.filters) && h.z.d.k.a(sort, query.sort) && h.z.d.k.a(page, query.page)
            && h.z.d.k.a(coordinates, query.coordinates) && includeRental == query.includeRental) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as (acc + hash) * 31, and includeRental is added last as 1 or 0. For
    // example, with every wrapper hash 0 and includeRental true, the result is 1. int overflow
    // wraps silently.
    int result = (filters != null ? filters.hashCode() : 0) * 31;
    result = (result + (sort != null ? sort.hashCode() : 0)) * 31;
    result = (result + (page != null ? page.hashCode() : 0)) * 31;
    result = (result + (coordinates != null ? coordinates.hashCode() : 0)) * 31;
    return result + (includeRental ? 1 : 0);
  }

  @Override
  public String toString() {
    return "GetFleetHomeMachinesPagedQuery(filters=" + filters + ", sort=" + sort + ", page=" + page
        + ", coordinates=" + coordinates + ", includeRental=" + includeRental + ")";
  }

  /**
   * Root of the response. It holds the single required machinesPaged object.
   */
  public static final class Data implements e.b.a.h.h_2.a {
    public static final Parser PARSER = new Parser(null);

    /**
     * The input argument names the filters, sort and page variables, matching the input object in
     * QUERY_DOCUMENT, so renaming a variable means changing both places.
     */
    private static final e.b.a.h.l[] RESPONSE_FIELDS = {
      e.b.a.h.l.g.h("machinesPaged", "machinesPaged",
        b0.b(h.p.a("input", b0.f(
          h.p.a("filters", b0.f(h.p.a("kind", "Variable"), h.p.a("variableName", "filters"))),
          h.p.a("sort", b0.f(h.p.a("kind", "Variable"), h.p.a("variableName", "sort"))),
          h.p.a("page", b0.f(h.p.a("kind", "Variable"), h.p.a("variableName", "page")))))),
        false, null)
    };

    private final MachinesPaged machinesPaged;

    public Data(MachinesPaged machinesPaged) {
      h.z.d.k.f(machinesPaged, "machinesPaged");
      this.machinesPaged = machinesPaged;
    }

    public static final e.b.a.h.l[] responseFields() {
      return RESPONSE_FIELDS;
    }

    public final MachinesPaged getMachinesPaged() {
      return machinesPaged;
    }

    @Override
    public e.b.a.h.p.n marshaller() {
      return new e.b.a.h.p.n() {
        @Override
        public void a(e.b.a.h.p.p writer) {
          h.z.d.k.f(writer, "writer");
          writer.c(RESPONSE_FIELDS[0], machinesPaged.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Data) {
          Data data = (Data) other;
          if (h.z.d.k.a(machinesPaged, data.machinesPaged)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return machinesPaged != null ? machinesPaged.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Data(machinesPaged=" + machinesPaged + ")";
    }

    public static final class Parser {
      private Parser() {
      }

      public Parser(h.z.d.g_2 marker) {
        this();
      }

      /**
       * A missing machinesPaged ends in throw null, which raises NullPointerException, so no Data
       * is built from a partial response.
       */
      public final Data parse(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        Object value = reader.d(Data.RESPONSE_FIELDS[0], MachinesPagedReader.INSTANCE);
        if (value != null) {
          MachinesPaged machinesPaged = (MachinesPaged) value;
          return new Data(machinesPaged);
        } else {
          h.z.d.k.n();
          throw null;
        }
      }
    }
  }

  /**
   * One page of machines plus its paging info. All three fields are required.
   */
  public static final class MachinesPaged {
    public static final Parser PARSER = new Parser(null);

    /**
     * Parser and marshaller use hard-coded indices 0 to 2 into this array, so entries must not be
     * reordered.
     */
    private static final e.b.a.h.l[] RESPONSE_FIELDS = {
      e.b.a.h.l.g.i("__typename", "__typename", null , false , null), 
      e.b.a.h.l.g.g("machines", "machines", null , false , null), 
      e.b.a.h.l.g.h("pageInfo", "pageInfo", null , false , null)
    };

    private final String __typename;

    private final List<Machine> machines;

    private final PageInfo pageInfo;

    public MachinesPaged(String __typename, List<Machine> machines, PageInfo pageInfo) {
      h.z.d.k.f(__typename, "__typename");
      h.z.d.k.f(machines, "machines");
      h.z.d.k.f(pageInfo, "pageInfo");
      this.__typename = __typename;
      this.machines = machines;
      this.pageInfo = pageInfo;
    }

    public static final e.b.a.h.l[] responseFields() {
      return RESPONSE_FIELDS;
    }

    public final String get__typename() {
      return __typename;
    }

    public final List<Machine> getMachines() {
      return machines;
    }

    public final PageInfo getPageInfo() {
      return pageInfo;
    }

    public final e.b.a.h.p.n marshaller() {
      return new e.b.a.h.p.n() {
        @Override
        public void a(e.b.a.h.p.p writer) {
          h.z.d.k.f(writer, "writer");
          writer.f(RESPONSE_FIELDS[0], __typename);
          writer.d(RESPONSE_FIELDS[1], machines, MachinesListWriter.INSTANCE);
          writer.c(RESPONSE_FIELDS[2], pageInfo.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof MachinesPaged) {
          MachinesPaged machinesPaged = (MachinesPaged) other;
          if (h.z.d.k.a(__typename, machinesPaged.__typename) && h.z.d.k.a(machines, machinesPaged.machines)
              && h.z.d.k.a(pageInfo, machinesPaged.pageInfo)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = (__typename != null ? __typename.hashCode() : 0) * 31;
      result = (result + (machines != null ? machines.hashCode() : 0)) * 31;
      return result + (pageInfo != null ? pageInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "MachinesPaged(__typename=" + __typename + ", machines=" + machines + ", pageInfo=" + pageInfo + ")";
    }

    public static final class Parser {
      private Parser() {
      }

      public Parser(h.z.d.g_2 marker) {
        this();
      }

      public final MachinesPaged parse(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        String __typename = reader.j(MachinesPaged.RESPONSE_FIELDS[0]);
        if (__typename == null) {
          h.z.d.k.n();
          throw null;
        }
        // An empty list is accepted. A single null element aborts the whole page with
        // NullPointerException instead of being skipped.
        Iterable iterable = reader.k(MachinesPaged.RESPONSE_FIELDS[1], MachineListItemReader.INSTANCE);
        if (iterable != null) {
          ArrayList<Machine> list = new ArrayList<Machine>(h.u.l.p(iterable, 10));
          for (Object obj : iterable) {
            Machine item = (Machine) obj;
            if (item != null) {
              list.add(item);
            } else {
              h.z.d.k.n();
              throw null;
            }
          }
          Object value = reader.d(MachinesPaged.RESPONSE_FIELDS[2], PageInfoReader.INSTANCE);
          if (value != null) {
            PageInfo pageInfo = (PageInfo) value;
            return new MachinesPaged(__typename, list, pageInfo);
          } else {
            h.z.d.k.n();
            throw null;
          }
        } else {
          h.z.d.k.n();
          throw null;
        }
      }
    }
  }

  /**
   * Paging flags and total count. All four fields are required.
   */
  public static final class PageInfo {
    public static final Parser PARSER = new Parser(null);

    private static final e.b.a.h.l[] RESPONSE_FIELDS = {
      e.b.a.h.l.g.i("__typename", "__typename", null , false , null), 
      e.b.a.h.l.g.a("hasNextPage", "hasNextPage", null , false , null), 
      e.b.a.h.l.g.a("hasPreviousPage", "hasPreviousPage", null , false , null), 
      e.b.a.h.l.g.f("totalCount", "totalCount", null , false , null)
    };

    private final String __typename;

    private final boolean hasNextPage;

    private final boolean hasPreviousPage;

    private final int totalCount;

    public PageInfo(String __typename, boolean hasNextPage, boolean hasPreviousPage,
        int totalCount) {
      h.z.d.k.f(__typename, "__typename");
      this.__typename = __typename;
      this.hasNextPage = hasNextPage;
      this.hasPreviousPage = hasPreviousPage;
      this.totalCount = totalCount;
    }

    public static final e.b.a.h.l[] responseFields() {
      return RESPONSE_FIELDS;
    }

    public final String get__typename() {
      return __typename;
    }

    public final boolean getHasNextPage() {
      return hasNextPage;
    }

    public final boolean getHasPreviousPage() {
      return hasPreviousPage;
    }

    public final int getTotalCount() {
      return totalCount;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof PageInfo) {
          PageInfo pageInfo = (PageInfo) other;
          if (h.z.d.k.a(__typename, pageInfo.__typename) && hasNextPage == pageInfo.hasNextPage
              && hasPreviousPage == pageInfo.hasPreviousPage && totalCount == pageInfo.totalCount) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    public final e.b.a.h.p.n marshaller() {
      return new e.b.a.h.p.n() {
        @Override
        public void a(e.b.a.h.p.p writer) {
          h.z.d.k.f(writer, "writer");
          writer.f(RESPONSE_FIELDS[0], __typename);
          writer.e(RESPONSE_FIELDS[1], hasNextPage);
          writer.e(RESPONSE_FIELDS[2], hasPreviousPage);
          writer.a(RESPONSE_FIELDS[3], totalCount);
        }
      };
    }

    @Override
    public int hashCode() {
      // Example: with __typename hash T, hasNextPage true, hasPreviousPage false and totalCount 5,
      // the result is ((T*31 + 1)*31 + 0)*31 + 5 = T*29791 + 966.
      int result = (__typename != null ? __typename.hashCode() : 0) * 31;
      result = (result + (hasNextPage ? 1 : 0)) * 31;
      result = (result + (hasPreviousPage ? 1 : 0)) * 31;
      return result + totalCount;
    }

    @Override
    public String toString() {
      return "PageInfo(__typename=" + __typename + ", hasNextPage=" + hasNextPage + ", hasPreviousPage="
          + hasPreviousPage + ", totalCount=" + totalCount + ")";
    }

    public static final class Parser {
      private Parser() {
      }

      public Parser(h.z.d.g_2 marker) {
        this();
      }

      public final PageInfo parse(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        String __typename = reader.j(PageInfo.RESPONSE_FIELDS[0]);
        if (__typename == null) {
          h.z.d.k.n();
          throw null;
        }
        // Each value is unboxed only after a null test. A null at any step ends in throw null
        // instead of defaulting to false or 0.
        Boolean hasNextPage = reader.h(PageInfo.RESPONSE_FIELDS[1]);
        if (hasNextPage != null) {
          boolean nextPage = hasNextPage.booleanValue();
          Boolean hasPreviousPage = reader.h(PageInfo.RESPONSE_FIELDS[2]);
          if (hasPreviousPage != null) {
            boolean previousPage = hasPreviousPage.booleanValue();
            Integer totalCount = reader.e(PageInfo.RESPONSE_FIELDS[3]);
            if (totalCount != null) {
              int count = totalCount.intValue();
              return new PageInfo(__typename, nextPage, previousPage, count);
            } else {
              h.z.d.k.n();
              throw null;
            }
          } else {
            h.z.d.k.n();
            throw null;
          }
        } else {
          h.z.d.k.n();
          throw null;
        }
      }
    }
  }

  /**
   * One machine row, made of a required __typename, an optional location and the spread fragment
   * data.
   */
  public static final class Machine {
    public static final Parser PARSER = new Parser(null);

    /**
     * location takes the coordinates query variable and is marked nullable.
     */
    private static final e.b.a.h.l[] RESPONSE_FIELDS = {
      e.b.a.h.l.g.i("__typename", "__typename", null , false , null), 
      e.b.a.h.l.g.h("location", "location",
        b0.b(h.p.a("coordinates", b0.f(h.p.a("kind", "Variable"), h.p.a("variableName", "coordinates")))),
        true , null), 
      e.b.a.h.l.g.i("__typename", "__typename", null , false , null)
    };

    private final String __typename;

    private final Location location;

    private final MachineFragments fragments;

    /**
     * location may be null; fragments must not be.
     */
    public Machine(String __typename, Location location, MachineFragments fragments) {
      h.z.d.k.f(__typename, "__typename");
      h.z.d.k.f(fragments, "fragments");
      this.__typename = __typename;
      this.location = location;
      this.fragments = fragments;
    }

    public static final e.b.a.h.l[] responseFields() {
      return RESPONSE_FIELDS;
    }

    public final String get__typename() {
      return __typename;
    }

    public final Location getLocation() {
      return location;
    }

    public final MachineFragments getFragments() {
      return fragments;
    }

    public final e.b.a.h.p.n marshaller() {
      return new e.b.a.h.p.n() {
        @Override
        public void a(e.b.a.h.p.p writer) {
          h.z.d.k.f(writer, "writer");
          writer.f(RESPONSE_FIELDS[0], __typename);
          // A null location is written as an explicit null value.
          writer.c(RESPONSE_FIELDS[1], location != null ? location.marshaller() : null);
          // Fragment fields go into the same writer, so they sit flat beside __typename and
          // location instead of being nested.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Machine) {
          Machine machine = (Machine) other;
          if (h.z.d.k.a(__typename, machine.__typename) && h.z.d.k.a(location, machine.location)
              && h.z.d.k.a(fragments, machine.fragments)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = (__typename != null ? __typename.hashCode() : 0) * 31;
      result = (result + (location != null ? location.hashCode() : 0)) * 31;
      return result + (fragments != null ? fragments.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Machine(__typename=" + __typename + ", location=" + location + ", fragments=" + fragments + ")";
    }

    /**
     * Fragment data spread onto a machine. The event fragment is always present; the rental
     * fragment may be null.
     */
    public static final class MachineFragments {
      public static final Parser PARSER = new Parser(null);

      // The rental fragment is only requested when includeRental is set
      private static final e.b.a.h.l[] RESPONSE_FIELDS = {
        e.b.a.h.l.g.e("__typename", "__typename", null),
        e.b.a.h.l.g.e("__typename", "__typename", h.u.l.b(e.b.a.h.l.c.a.a("includeRental", false)))
      };

      private final MachineEventFragment machineEventFragment;

      private final RentalListItemFragment rentalListItemFragment;

      public MachineFragments(MachineEventFragment machineEventFragment,
          RentalListItemFragment rentalListItemFragment) {
        h.z.d.k.f(machineEventFragment, "machineEventFragment");
        this.machineEventFragment = machineEventFragment;
        this.rentalListItemFragment = rentalListItemFragment;
      }

      public static final e.b.a.h.l[] responseFields() {
        return RESPONSE_FIELDS;
      }

      public final MachineEventFragment getMachineEventFragment() {
        return machineEventFragment;
      }

      public final RentalListItemFragment getRentalListItemFragment() {
        return rentalListItemFragment;
      }

      public final e.b.a.h.p.n marshaller() {
        return new e.b.a.h.p.n() {
          @Override
          public void a(e.b.a.h.p.p writer) {
            h.z.d.k.f(writer, "writer");
            writer.g(machineEventFragment.marshaller());
            // A null rental fragment is passed on to the writer as null.
            writer.g(rentalListItemFragment != null ? rentalListItemFragment.marshaller() : null);
          }
        };
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof MachineFragments) {
            MachineFragments fragments = (MachineFragments) other;
            if (h.z.d.k.a(machineEventFragment, fragments.machineEventFragment)
                && h.z.d.k.a(rentalListItemFragment, fragments.rentalListItemFragment)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = (machineEventFragment != null ? machineEventFragment.hashCode() : 0) * 31;
        return result + (rentalListItemFragment != null ? rentalListItemFragment.hashCode() : 0);
      }

      @Override
      public String toString() {
        return "Fragments(machineEventFragment=" + machineEventFragment + ", rentalListItemFragment="
            + rentalListItemFragment + ")";
      }

      public static final class Parser {
        private Parser() {
        }

        public Parser(h.z.d.g_2 marker) {
          this();
        }

        public final MachineFragments parse(e.b.a.h.p.o reader) {
          h.z.d.k.f(reader, "reader");
          Object value = reader.b(MachineFragments.RESPONSE_FIELDS[0], MachineEventFragmentReader.INSTANCE);
          if (value != null) {
            MachineEventFragment machineEventFragment = (MachineEventFragment) value;
            // There is no null test here. The rental fragment may be null, for example when
            // includeRental was false, and the constructor accepts that.
            RentalListItemFragment rentalListItemFragment =
                reader.b(MachineFragments.RESPONSE_FIELDS[1], RentalListItemFragmentReader.INSTANCE);
            return new MachineFragments(machineEventFragment, rentalListItemFragment);
          } else {
            h.z.d.k.n();
            throw null;
          }
        }
      }
    }

    public static final class Parser {
      private Parser() {
      }

      public Parser(h.z.d.g_2 marker) {
        this();
      }

      /**
       * __typename is required and location may be null. The fragments are parsed from the same
       * reader, at the same level as this machine.
       */
      public final Machine parse(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        String __typename = reader.j(Machine.RESPONSE_FIELDS[0]);
        if (__typename == null) {
          h.z.d.k.n();
          throw null;
        }
        // A null location is kept as null rather than treated as an error.
        Location location = reader.d(Machine.RESPONSE_FIELDS[1], LocationReader.INSTANCE);
        MachineFragments machineFragments = MachineFragments.PARSER.parse(reader);
        return new Machine(__typename, location, machineFragments);
      }
    }
  }

  /**
   * Location wrapper made of __typename plus a required location fragment. Only the Location as a
   * whole is optional, on Machine.
   */
  public static final class Location {
    public static final Parser PARSER = new Parser(null);

    private static final e.b.a.h.l[] RESPONSE_FIELDS = {
      e.b.a.h.l.g.i("__typename", "__typename", null , false , null), 
      e.b.a.h.l.g.i("__typename", "__typename", null , false , null)
    };

    private final String __typename;

    private final LocationFragments fragments;

    public Location(String __typename, LocationFragments fragments) {
      h.z.d.k.f(__typename, "__typename");
      h.z.d.k.f(fragments, "fragments");
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public static final e.b.a.h.l[] responseFields() {
      return RESPONSE_FIELDS;
    }

    public final LocationFragments getFragments() {
      return fragments;
    }

    public final String get__typename() {
      return __typename;
    }

    public final e.b.a.h.p.n marshaller() {
      return new e.b.a.h.p.n() {
        @Override
        public void a(e.b.a.h.p.p writer) {
          h.z.d.k.f(writer, "writer");
          writer.f(RESPONSE_FIELDS[0], __typename);
          // Fragment fields are written flat into the same writer, as on Machine.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Location) {
          Location location = (Location) other;
          if (h.z.d.k.a(__typename, location.__typename) && h.z.d.k.a(fragments, location.fragments)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = (__typename != null ? __typename.hashCode() : 0) * 31;
      return result + (fragments != null ? fragments.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Location(__typename=" + __typename + ", fragments=" + fragments + ")";
    }

    /**
     * Holds the MachineLocationFragment spread into Location. It must be present.
     */
    public static final class LocationFragments {
      public static final Parser PARSER = new Parser(null);

      private static final e.b.a.h.l[] RESPONSE_FIELDS = {
        e.b.a.h.l.g.e("__typename", "__typename", null)
      };

      private final MachineLocationFragment machineLocationFragment;

      public LocationFragments(MachineLocationFragment machineLocationFragment) {
        h.z.d.k.f(machineLocationFragment, "machineLocationFragment");
        this.machineLocationFragment = machineLocationFragment;
      }

      public static final e.b.a.h.l[] responseFields() {
        return RESPONSE_FIELDS;
      }

      public final MachineLocationFragment getMachineLocationFragment() {
        return machineLocationFragment;
      }

      public final e.b.a.h.p.n marshaller() {
        return new e.b.a.h.p.n() {
          @Override
          public void a(e.b.a.h.p.p writer) {
            h.z.d.k.f(writer, "writer");
            writer.g(machineLocationFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof LocationFragments) {
            LocationFragments fragments = (LocationFragments) other;
            if (h.z.d.k.a(machineLocationFragment, fragments.machineLocationFragment)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        return machineLocationFragment != null ? machineLocationFragment.hashCode() : 0;
      }

      @Override
      public String toString() {
        return "Fragments(machineLocationFragment=" + machineLocationFragment + ")";
      }

      public static final class Parser {
        private Parser() {
        }

        public Parser(h.z.d.g_2 marker) {
          this();
        }

        public final LocationFragments parse(e.b.a.h.p.o reader) {
          h.z.d.k.f(reader, "reader");
          // A missing fragment throws, and the exception propagates through Machine and
          // MachinesPaged, so a present location without fragment data fails the whole response.
          Object value = reader.b(LocationFragments.RESPONSE_FIELDS[0], MachineLocationFragmentReader.INSTANCE);
          if (value != null) {
            MachineLocationFragment machineLocationFragment = (MachineLocationFragment) value;
            return new LocationFragments(machineLocationFragment);
          } else {
            h.z.d.k.n();
            throw null;
          }
        }
      }
    }

    public static final class Parser {
      private Parser() {
      }

      public Parser(h.z.d.g_2 marker) {
        this();
      }

      public final Location parse(e.b.a.h.p.o reader) {
        h.z.d.k.f(reader, "reader");
        String __typename = reader.j(Location.RESPONSE_FIELDS[0]);
        if (__typename == null) {
          h.z.d.k.n();
          throw null;
        }
        LocationFragments fragments = LocationFragments.PARSER.parse(reader);
        return new Location(__typename, fragments);
      }
    }
  }
}
