/*
 * Describes one GraphQL query for a page of machines and maps its answer into nested immutable
 * values. Callers build it with optional filter, sort and page wrappers, required coordinates and
 * a rental switch; the variables object serializes these, and composeRequestBody combines them
 * with the minified document. On the way back, parse hands the response to the library parser,
 * which calls DataMapper, then Data.Parser, MachinesPaged.Parser and, for each list element,
 * Machine.Parser, each reading fields in the order of its RESPONSE_FIELDS table. Each marshaller
 * walks the same tables to write the values back out, so a table's indexes, its parser and its
 * marshaller must stay in step.
 */
package app.machines.map;

import com.apollographql.apollo.api.Input;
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
import com.calbenex.trackunitgo.apollo.type.CoordinateInput;
import com.calbenex.trackunitgo.apollo.type.MachinesFilterInput;
import com.calbenex.trackunitgo.apollo.type.MachinesSortInput;
import com.calbenex.trackunitgo.apollo.type.PageInput;

import app.machines.map.fragment.MachineEventFragment;
import app.machines.map.fragment.MachineLocationFragment;
import app.machines.map.fragment.RentalListItemFragment;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetFleetHomeMachinesPagedQuery implements Query {
  /**
   * The document declares coordinates and includeRental as required variables, and the marshaller
   * writes both on every call. The rental fragment carries an include directive on includeRental,
   * which is why MachineFragments accepts a null rental fragment. The minified string is computed
   * once, when the class loads, and shared by all instances.
   */
  private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetFleetHomeMachinesPaged($filters: MachinesFilterInput, $sort: MachinesSortInput, $page: PageInput, $coordinates: CoordinateInput!, $includeRental: Boolean!) {\n  machinesPaged(input: {filters: $filters, sort: $sort, page: $page}) {\n    __typename\n    machines {\n      __typename\n      ...MachineEventFragment\n      location(coordinates: $coordinates) {\n        __typename\n        ...MachineLocationFragment\n      }\n      ...RentalListItemFragment @include(if: $includeRental)\n    }\n    pageInfo {\n      __typename\n      hasNextPage\n      hasPreviousPage\n      totalCount\n    }\n  }\n}\nfragment MachineEventFragment on Machine {\n  __typename\n  id\n  name\n  category\n  model\n  brand\n  imageUrl\n  unit {\n    __typename\n    id\n    serialNumber\n  }\n  events(input: {onlyActive: true, limit: 1}) {\n    __typename\n    id\n    type\n    timeOn\n    criticality\n    description\n    details {\n      __typename\n      ... on DamageReportEvent {\n        title\n      }\n      ... on PrecheckEvent {\n        count\n        failedCount\n      }\n      ... on ServiceKmEvent {\n        serviceKm\n        currentKm\n      }\n      ... on ServiceHourEvent {\n        serviceRun\n        currentRun\n      }\n      ... on ServiceCalendarEvent {\n        date\n      }\n      ... on AlertEvent {\n        typeDescription\n      }\n      ... on MachineFaultEvent {\n        faultCode\n      }\n    }\n  }\n  attentionScore\n  criticality\n  acknowledgement {\n    __typename\n    state\n  }\n}\nfragment RentalListItemFragment on Machine {\n  __typename\n  rental {\n    __typename\n    mostRelevantRentalInfo {\n      __typename\n      status\n    }\n  }\n}\nfragment MachineLocationFragment on MachineLocation {\n  __typename\n  state\n  coordinates {\n    __typename\n    ...CoordinateFragment\n  }\n  lastSeen\n  address {\n    __typename\n    city\n    country\n  }\n  distanceKm\n}\nfragment CoordinateFragment on Coordinates {\n  __typename\n  latitude\n  longitude\n}");

  /**
   * A fixed operation name, shared by every instance and independent of the variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetFleetHomeMachinesPaged";
    }
  };

  /**
   * Only sent when the wrapper's defined flag is set; the wrapper's value may itself be null.
   */
  private final Input<MachinesFilterInput> filters;

  /**
   * Same defined-flag rule as filters.
   */
  private final Input<MachinesSortInput> sort;

  /**
   * Same defined-flag rule as filters.
   */
  private final Input<PageInput> page;

  /**
   * Required and non-null. It is written as a variable and also fills the coordinates argument of
   * each machine's location field.
   */
  private final CoordinateInput coordinates;

  /**
   * A primitive, so it always has a value. The include directive on the rental fragment reads it.
   */
  private final boolean includeRental;

  /**
   * Built once per query instance and reads the five final fields directly. It is transient, so
   * Java serialization of the query leaves it out. marshaller feeds the request body, and valueMap
   * gives the same variables as a map keyed by name.
   */
  private final transient Operation.Variables variables = new Operation.Variables() {
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null writer is rejected before anything is written. Fields are then written in
          // declaration order.
          Intrinsics.checkParameterIsNotNull(writer, "writer");
          // filters, sort and page are written only when their defined flag is set. A set flag with a
          // null value is written as an explicit null, not omitted.
          if (filters.defined) {
            writer.writeObject("filters", filters.value != null ? filters.value.marshaller() : null);
          }
          if (sort.defined) {
            writer.writeObject("sort", sort.value != null ? sort.value.marshaller() : null);
          }
          if (page.defined) {
            writer.writeObject("page", page.value != null ? page.value.marshaller() : null);
          }
          // No null check is needed here because the constructor rejects null coordinates.
          writer.writeObject("coordinates", coordinates.marshaller());
          // Written even when false, so the server always receives a value for the required flag.
          writer.writeBoolean("includeRental", includeRental);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // LinkedHashMap keeps insertion order, so entries appear as filters, sort, page,
      // coordinates, includeRental. An undefined optional is left out of the map rather than
      // mapped to null.
      Map<String, Object> valueMap = new LinkedHashMap<>();
      if (filters.defined) {
        valueMap.put("filters", filters.value);
      }
      if (sort.defined) {
        valueMap.put("sort", sort.value);
      }
      if (page.defined) {
        valueMap.put("page", page.value);
      }
      valueMap.put("coordinates", coordinates);
      // Autoboxed to Boolean because the map holds objects.
      valueMap.put("includeRental", includeRental);
      return valueMap;
    }
  };

  /**
   * The three optional arguments are wrappers. Each wrapper must be non-null even when no value is
   * sent, because marshal and valueMap() read its defined flag directly.
   */
  public GetFleetHomeMachinesPagedQuery(Input<MachinesFilterInput> filters,
      Input<MachinesSortInput> sort, Input<PageInput> page, CoordinateInput coordinates, boolean includeRental) {
    // A null wrapper or null coordinates fails here, before any field is assigned, so later code
    // never checks these four fields for null.
    Intrinsics.checkParameterIsNotNull(filters, "filters");
    Intrinsics.checkParameterIsNotNull(sort, "sort");
    Intrinsics.checkParameterIsNotNull(page, "page");
    Intrinsics.checkParameterIsNotNull(coordinates, "coordinates");
    this.filters = filters;
    this.sort = sort;
    this.page = page;
    this.coordinates = coordinates;
    this.includeRental = includeRental;
  }

  public final Input<MachinesFilterInput> getFilters() {
    return filters;
  }

  public final Input<MachinesSortInput> getSort() {
    return sort;
  }

  public final Input<PageInput> getPage() {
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
    // A fixed identifier string, the same for every instance whatever the variables hold.
    return "d249fe2a07547cdf79b49b7688163604c7173cf05ba7e6f12f834276b6f3c494";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    // Returns the same variables object on every call; it reflects the final fields, so it never
    // changes after construction.
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper on each call. DataMapper has no fields, so any instance behaves the same.
    return new DataMapper();
  }

  @Override
  public ByteString composeRequestBody(
      boolean autoPersistQueries,
      boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters
  ) {
    Intrinsics.checkParameterIsNotNull(scalarTypeAdapters, "scalarTypeAdapters");
    // The library composer does all the work; the two flags are passed through unchanged.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Rejects null adapters before composing.
    Intrinsics.checkParameterIsNotNull(scalarTypeAdapters, "scalarTypeAdapters");
    // Same result as composeRequestBody(false, true, scalarTypeAdapters).
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // The shortest form uses the library's default scalar adapters.
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The library parser reads the response and uses
    // responseFieldMapper, that is DataMapper, to build the data part.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    // Uses the default scalar adapters and goes through the byte-buffer overload.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // An unchecked cast: data from another operation throws ClassCastException. Because the typed
    // overload returns its argument, the same object comes back.
    Data result = (Data) data;
    wrapData(result);
    return result;
  }

  /**
   * Returns its argument unchanged.
   */
  public Data wrapData(Data d) {
    return d;
  }

  @Override
  public boolean equals(Object other) {
    // Two queries are equal when they are the same reference, or the same class with all five
    // fields equal. Wrappers and coordinates are compared with their own equals.
    if (this != other) {
      if (other instanceof GetFleetHomeMachinesPagedQuery) {
        GetFleetHomeMachinesPagedQuery query = (GetFleetHomeMachinesPagedQuery) other;
        if (Intrinsics.areEqual(filters, query.filters) && Intrinsics.areEqual(sort, query.sort) && Intrinsics.areEqual(page, query.page)
            && Intrinsics.areEqual(coordinates, query.coordinates) && includeRental == query.includeRental) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A base-31 polynomial over the five fields, adding each field before multiplying. For field
    // hashes f, s, p, c and flag b the result is f*31^4 + s*31^3 + p*31^2 + c*31 + b. Example:
    // filters hashing to 1, the other hashes 0 and includeRental false gives 923521. The null
    // checks never trigger because the constructor forbids nulls.
    int result = (filters != null ? filters.hashCode() : 0) * 31;
    result = (result + (sort != null ? sort.hashCode() : 0)) * 31;
    result = (result + (page != null ? page.hashCode() : 0)) * 31;
    result = (result + (coordinates != null ? coordinates.hashCode() : 0)) * 31;
    return result + (includeRental ? 1 : 0);
  }

  @Override
  public String toString() {
    // Prints the wrappers through their own toString, so an undefined input is shown by the
    // wrapper's format.
    return "GetFleetHomeMachinesPagedQuery(filters=" + filters + ", sort=" + sort + ", page=" + page
        + ", coordinates=" + coordinates + ", includeRental=" + includeRental + ")";
  }

  /**
   * The root of the response: exactly one required machinesPaged object.
   */
  public static final class Data implements Operation.Data {
    /**
     * A shared, stateless parser. The null argument only selects the public constructor, which
     * ignores it.
     */
    public static final Parser PARSER = new Parser(null);

    /**
     * A single entry, machinesPaged. Its input argument is built from the filters, sort and page
     * variables by name, and the false flag marks it as not optional.
     */
    private static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.Companion.forObject("machinesPaged", "machinesPaged",
        MapsKt.mapOf(TuplesKt.to("input", MapsKt.mapOf(
          TuplesKt.to("filters", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "filters"))),
          TuplesKt.to("sort", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "sort"))),
          TuplesKt.to("page", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "page")))))),
        false, null)
    };

    private final MachinesPaged machinesPaged;

    public Data(MachinesPaged machinesPaged) {
      // A null value is rejected, so every Data holds a machinesPaged.
      Intrinsics.checkParameterIsNotNull(machinesPaged, "machinesPaged");
      this.machinesPaged = machinesPaged;
    }

    /**
     * Returns the shared array itself, so callers must not modify it.
     */
    public static final ResponseField[] responseFields() {
      return RESPONSE_FIELDS;
    }

    public final MachinesPaged getMachinesPaged() {
      return machinesPaged;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          Intrinsics.checkParameterIsNotNull(writer, "writer");
          // Written without a null check because the constructor guarantees a value.
          writer.writeObject(RESPONSE_FIELDS[0], machinesPaged.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Data) {
          Data data = (Data) other;
          if (Intrinsics.areEqual(machinesPaged, data.machinesPaged)) {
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
      /**
       * The private no-argument constructor is the real one. The public overload ignores its
       * marker and is how PARSER is created.
       */
      private Parser() {
      }

      public Parser(DefaultConstructorMarker marker) {
        this();
      }

      public final Data parse(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        // Reads the single field through MachinesPagedReader. A missing or null machinesPaged
        // throws a null-pointer exception instead of producing Data; the throw null only lets the
        // method end without a return.
        Object value = reader.readObject(Data.RESPONSE_FIELDS[0], MachinesPagedReader.INSTANCE);
        if (value != null) {
          MachinesPaged machinesPaged = (MachinesPaged) value;
          return new Data(machinesPaged);
        } else {
          Intrinsics.throwNpe();
          throw null;
        }
      }
    }
  }

  /**
   * One page of results: the machines on the page and the paging information.
   */
  public static final class MachinesPaged {
    public static final Parser PARSER = new Parser(null);

    /**
     * Read and written in this order: __typename, the machines list, then pageInfo. All three are
     * marked not optional.
     */
    private static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.Companion.forString("__typename", "__typename", null , false , null), 
      ResponseField.Companion.forList("machines", "machines", null , false , null), 
      ResponseField.Companion.forObject("pageInfo", "pageInfo", null , false , null)
    };

    private final String __typename;

    private final List<Machine> machines;

    private final PageInfo pageInfo;

    /**
     * All three arguments are rejected when null, so the list and pageInfo can be used without
     * checks.
     */
    public MachinesPaged(String __typename, List<Machine> machines, PageInfo pageInfo) {
      Intrinsics.checkParameterIsNotNull(__typename, "__typename");
      Intrinsics.checkParameterIsNotNull(machines, "machines");
      Intrinsics.checkParameterIsNotNull(pageInfo, "pageInfo");
      this.__typename = __typename;
      this.machines = machines;
      this.pageInfo = pageInfo;
    }

    public static final ResponseField[] responseFields() {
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

    /**
     * Each call builds a new marshaller that reads this object's fields.
     */
    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          Intrinsics.checkParameterIsNotNull(writer, "writer");
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          // MachinesListWriter writes each machine through that machine's own marshaller.
          writer.writeList(RESPONSE_FIELDS[1], machines, MachinesListWriter.INSTANCE);
          writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof MachinesPaged) {
          MachinesPaged machinesPaged = (MachinesPaged) other;
          if (Intrinsics.areEqual(__typename, machinesPaged.__typename) && Intrinsics.areEqual(machines, machinesPaged.machines)
              && Intrinsics.areEqual(pageInfo, machinesPaged.pageInfo)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The same base-31 scheme. For field hashes a, b and c the result is a*961 + b*31 + c.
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

      public Parser(DefaultConstructorMarker marker) {
        this();
      }

      public final MachinesPaged parse(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        // Reading __typename first matches index 0 of the table; a null value throws before the
        // list is read.
        String __typename = reader.readString(MachinesPaged.RESPONSE_FIELDS[0]);
        if (__typename == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // readList calls MachineListItemReader once per element. The copy below throws if any
        // element is null, so the list handed to MachinesPaged never holds a null.
        Iterable iterable = reader.readList(MachinesPaged.RESPONSE_FIELDS[1], MachineListItemReader.INSTANCE);
        if (iterable != null) {
          // Presizes the copy to the source size when the iterable is a Collection, and to 10
          // otherwise.
          ArrayList<Machine> list = new ArrayList<Machine>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
          for (Object obj : iterable) {
            Machine item = (Machine) obj;
            if (item != null) {
              list.add(item);
            } else {
              Intrinsics.throwNpe();
              throw null;
            }
          }
          // pageInfo is read only after the list, following the table order. A null pageInfo
          // throws here, and a null list throws in the outer else branch.
          Object value = reader.readObject(MachinesPaged.RESPONSE_FIELDS[2], PageInfoReader.INSTANCE);
          if (value != null) {
            PageInfo pageInfo = (PageInfo) value;
            return new MachinesPaged(__typename, list, pageInfo);
          } else {
            Intrinsics.throwNpe();
            throw null;
          }
        } else {
          Intrinsics.throwNpe();
          throw null;
        }
      }
    }
  }

  /**
   * Paging information for the current page, all four fields required.
   */
  public static final class PageInfo {
    /**
     * A shared, stateless parser.
     */
    public static final Parser PARSER = new Parser(null);

    /**
     * Four non-optional fields: the type name, two booleans and an integer count, in this read and
     * write order.
     */
    private static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.Companion.forString("__typename", "__typename", null , false , null), 
      ResponseField.Companion.forBoolean("hasNextPage", "hasNextPage", null , false , null), 
      ResponseField.Companion.forBoolean("hasPreviousPage", "hasPreviousPage", null , false , null), 
      ResponseField.Companion.forInt("totalCount", "totalCount", null , false , null)
    };

    private final String __typename;

    private final boolean hasNextPage;

    private final boolean hasPreviousPage;

    private final int totalCount;

    /**
     * Only the type name needs a null check; the other three are primitives.
     */
    public PageInfo(String __typename, boolean hasNextPage, boolean hasPreviousPage,
        int totalCount) {
      Intrinsics.checkParameterIsNotNull(__typename, "__typename");
      this.__typename = __typename;
      this.hasNextPage = hasNextPage;
      this.hasPreviousPage = hasPreviousPage;
      this.totalCount = totalCount;
    }

    public static final ResponseField[] responseFields() {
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
          if (Intrinsics.areEqual(__typename, pageInfo.__typename) && hasNextPage == pageInfo.hasNextPage
              && hasPreviousPage == pageInfo.hasPreviousPage && totalCount == pageInfo.totalCount) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    /**
     * Writes the four fields in table order, each with the writer method that matches its type.
     */
    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          Intrinsics.checkParameterIsNotNull(writer, "writer");
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage);
          writer.writeBoolean(RESPONSE_FIELDS[2], hasPreviousPage);
          writer.writeInt(RESPONSE_FIELDS[3], totalCount);
        }
      };
    }

    @Override
    public int hashCode() {
      int result = (__typename != null ? __typename.hashCode() : 0) * 31;
      result = (result + (hasNextPage ? 1 : 0)) * 31;
      result = (result + (hasPreviousPage ? 1 : 0)) * 31;
      // Example: type name hash 0, hasNextPage true, hasPreviousPage false and totalCount 5 gives
      // (0+1)*31 = 31, then (31+0)*31 = 961, so the result is 966.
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

      public Parser(DefaultConstructorMarker marker) {
        this();
      }

      public final PageInfo parse(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        // A null type name throws before any boolean is read.
        String __typename = reader.readString(PageInfo.RESPONSE_FIELDS[0]);
        if (__typename == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // Each value is checked before the next is read. The first null among hasNextPage,
        // hasPreviousPage and totalCount throws and stops parsing, so a PageInfo is built only
        // when all three are present.
        Boolean hasNextPage = reader.readBoolean(PageInfo.RESPONSE_FIELDS[1]);
        if (hasNextPage != null) {
          boolean nextPage = hasNextPage.booleanValue();
          Boolean hasPreviousPage = reader.readBoolean(PageInfo.RESPONSE_FIELDS[2]);
          if (hasPreviousPage != null) {
            boolean previousPage = hasPreviousPage.booleanValue();
            Integer totalCount = reader.readInt(PageInfo.RESPONSE_FIELDS[3]);
            if (totalCount != null) {
              int count = totalCount.intValue();
              return new PageInfo(__typename, nextPage, previousPage, count);
            } else {
              Intrinsics.throwNpe();
              throw null;
            }
          } else {
            Intrinsics.throwNpe();
            throw null;
          }
        } else {
          Intrinsics.throwNpe();
          throw null;
        }
      }
    }
  }

  /**
   * One machine in the list: its type name, an optional location and the fragments read from the
   * same response object.
   */
  public static final class Machine {
    public static final Parser PARSER = new Parser(null);

    /**
     * The location entry passes the coordinates variable as its argument and is marked optional,
     * so the location may be absent. The parser reads only indexes 0 and 1; fragment fields come
     * from MachineFragments' own table.
     */
    private static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.Companion.forString("__typename", "__typename", null , false , null), 
      ResponseField.Companion.forObject("location", "location",
        MapsKt.mapOf(TuplesKt.to("coordinates", MapsKt.mapOf(TuplesKt.to("kind", "Variable"), TuplesKt.to("variableName", "coordinates")))),
        true , null), 
      ResponseField.Companion.forString("__typename", "__typename", null , false , null)
    };

    private final String __typename;

    /**
     * May be null, because location is optional and neither the constructor nor the parser checks
     * it.
     */
    private final Location location;

    private final MachineFragments fragments;

    /**
     * location may be null; __typename and fragments may not.
     */
    public Machine(String __typename, Location location, MachineFragments fragments) {
      Intrinsics.checkParameterIsNotNull(__typename, "__typename");
      Intrinsics.checkParameterIsNotNull(fragments, "fragments");
      this.__typename = __typename;
      this.location = location;
      this.fragments = fragments;
    }

    public static final ResponseField[] responseFields() {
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

    /**
     * Writes the type name, the location object, then the fragment fields, in that order.
     */
    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          Intrinsics.checkParameterIsNotNull(writer, "writer");
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          // A null location is passed on as a null marshaller instead of being skipped.
          writer.writeObject(RESPONSE_FIELDS[1], location != null ? location.marshaller() : null);
          // Fragment fields go into the same writer as the machine's own fields, not into a nested
          // object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Machine) {
          Machine machine = (Machine) other;
          if (Intrinsics.areEqual(__typename, machine.__typename) && Intrinsics.areEqual(location, machine.location)
              && Intrinsics.areEqual(fragments, machine.fragments)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The same base-31 scheme over __typename, location and fragments.
      int result = (__typename != null ? __typename.hashCode() : 0) * 31;
      result = (result + (location != null ? location.hashCode() : 0)) * 31;
      return result + (fragments != null ? fragments.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Machine(__typename=" + __typename + ", location=" + location + ", fragments=" + fragments + ")";
    }

    /**
     * Holds the fragment data read from the machine object itself: the required event fragment and
     * the optional rental fragment.
     */
    public static final class MachineFragments {
      /**
       * A shared, stateless parser.
       */
      public static final Parser PARSER = new Parser(null);

      // The rental fragment is only requested when includeRental is set
      private static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.Companion.forFragment("__typename", "__typename", null),
        ResponseField.Companion.forFragment("__typename", "__typename", CollectionsKt.listOf(ResponseField.Condition.Companion.booleanCondition("includeRental", false)))
      };

      private final MachineEventFragment machineEventFragment;

      /**
       * Null when nothing was read for the rental fragment, for example when the query ran with
       * includeRental false.
       */
      private final RentalListItemFragment rentalListItemFragment;

      /**
       * Only the event fragment is checked for null.
       */
      public MachineFragments(MachineEventFragment machineEventFragment,
          RentalListItemFragment rentalListItemFragment) {
        Intrinsics.checkParameterIsNotNull(machineEventFragment, "machineEventFragment");
        this.machineEventFragment = machineEventFragment;
        this.rentalListItemFragment = rentalListItemFragment;
      }

      public static final ResponseField[] responseFields() {
        return RESPONSE_FIELDS;
      }

      public final MachineEventFragment getMachineEventFragment() {
        return machineEventFragment;
      }

      public final RentalListItemFragment getRentalListItemFragment() {
        return rentalListItemFragment;
      }

      public final ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            Intrinsics.checkParameterIsNotNull(writer, "writer");
            // The event fragment is non-null by the constructor check, so its marshaller is always
            // written.
            writer.writeFragment(machineEventFragment.marshaller());
            // A null rental fragment is passed on as a null fragment marshaller.
            writer.writeFragment(rentalListItemFragment != null ? rentalListItemFragment.marshaller() : null);
          }
        };
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof MachineFragments) {
            MachineFragments fragments = (MachineFragments) other;
            if (Intrinsics.areEqual(machineEventFragment, fragments.machineEventFragment)
                && Intrinsics.areEqual(rentalListItemFragment, fragments.rentalListItemFragment)) {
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
        // The text starts with Fragments, the same as LocationFragments.toString.
        return "Fragments(machineEventFragment=" + machineEventFragment + ", rentalListItemFragment="
            + rentalListItemFragment + ")";
      }

      public static final class Parser {
        private Parser() {
        }

        public Parser(DefaultConstructorMarker marker) {
          this();
        }

        public final MachineFragments parse(ResponseReader reader) {
          Intrinsics.checkParameterIsNotNull(reader, "reader");
          // Both fragments are read from the same reader as the machine's fields. A missing event
          // fragment throws; a missing rental fragment is kept as null.
          Object value = reader.readFragment(MachineFragments.RESPONSE_FIELDS[0], MachineEventFragmentReader.INSTANCE);
          if (value != null) {
            MachineEventFragment machineEventFragment = (MachineEventFragment) value;
            // Assigned without a cast or a null check, so null passes straight into the
            // constructor.
            RentalListItemFragment rentalListItemFragment =
                reader.readFragment(MachineFragments.RESPONSE_FIELDS[1], RentalListItemFragmentReader.INSTANCE);
            return new MachineFragments(machineEventFragment, rentalListItemFragment);
          } else {
            Intrinsics.throwNpe();
            throw null;
          }
        }
      }
    }

    public static final class Parser {
      private Parser() {
      }

      public Parser(DefaultConstructorMarker marker) {
        this();
      }

      public final Machine parse(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        // A null type name throws before location and fragments are read.
        String __typename = reader.readString(Machine.RESPONSE_FIELDS[0]);
        if (__typename == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // Reads location through LocationReader and keeps it even when null. The fragments are
        // then parsed from the same reader, with no nested object.
        Location location = reader.readObject(Machine.RESPONSE_FIELDS[1], LocationReader.INSTANCE);
        MachineFragments machineFragments = MachineFragments.PARSER.parse(reader);
        return new Machine(__typename, location, machineFragments);
      }
    }
  }

  /**
   * The location of one machine: its type name plus the MachineLocationFragment data read from the
   * same object.
   */
  public static final class Location {
    /**
     * A shared, stateless parser.
     */
    public static final Parser PARSER = new Parser(null);

    /**
     * The parser reads only index 0; the fragment data comes from LocationFragments' table.
     */
    private static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.Companion.forString("__typename", "__typename", null , false , null), 
      ResponseField.Companion.forString("__typename", "__typename", null , false , null)
    };

    private final String __typename;

    private final LocationFragments fragments;

    /**
     * Both arguments are rejected when null.
     */
    public Location(String __typename, LocationFragments fragments) {
      Intrinsics.checkParameterIsNotNull(__typename, "__typename");
      Intrinsics.checkParameterIsNotNull(fragments, "fragments");
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public static final ResponseField[] responseFields() {
      return RESPONSE_FIELDS;
    }

    public final LocationFragments getFragments() {
      return fragments;
    }

    public final String get__typename() {
      return __typename;
    }

    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          Intrinsics.checkParameterIsNotNull(writer, "writer");
          // Writes the type name first, then the fragment fields into the same writer.
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof Location) {
          Location location = (Location) other;
          if (Intrinsics.areEqual(__typename, location.__typename) && Intrinsics.areEqual(fragments, location.fragments)) {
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
     * Holds the single required location fragment.
     */
    public static final class LocationFragments {
      public static final Parser PARSER = new Parser(null);

      /**
       * A single fragment entry with no conditions, so it is read whatever the variables hold.
       */
      private static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.Companion.forFragment("__typename", "__typename", null)
      };

      private final MachineLocationFragment machineLocationFragment;

      /**
       * Null is rejected, so the marshaller can use the fragment directly.
       */
      public LocationFragments(MachineLocationFragment machineLocationFragment) {
        Intrinsics.checkParameterIsNotNull(machineLocationFragment, "machineLocationFragment");
        this.machineLocationFragment = machineLocationFragment;
      }

      public static final ResponseField[] responseFields() {
        return RESPONSE_FIELDS;
      }

      public final MachineLocationFragment getMachineLocationFragment() {
        return machineLocationFragment;
      }

      public final ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            Intrinsics.checkParameterIsNotNull(writer, "writer");
            // The location fragment writes its fields through its own marshaller.
            writer.writeFragment(machineLocationFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof LocationFragments) {
            LocationFragments fragments = (LocationFragments) other;
            if (Intrinsics.areEqual(machineLocationFragment, fragments.machineLocationFragment)) {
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
        // The text starts with Fragments, the same as MachineFragments.toString.
        return "Fragments(machineLocationFragment=" + machineLocationFragment + ")";
      }

      public static final class Parser {
        private Parser() {
        }

        public Parser(DefaultConstructorMarker marker) {
          this();
        }

        public final LocationFragments parse(ResponseReader reader) {
          Intrinsics.checkParameterIsNotNull(reader, "reader");
          // The location fragment is read from the location object's reader. A null result throws
          // instead of producing a LocationFragments.
          Object value = reader.readFragment(LocationFragments.RESPONSE_FIELDS[0], MachineLocationFragmentReader.INSTANCE);
          if (value != null) {
            MachineLocationFragment machineLocationFragment = (MachineLocationFragment) value;
            return new LocationFragments(machineLocationFragment);
          } else {
            Intrinsics.throwNpe();
            throw null;
          }
        }
      }
    }

    public static final class Parser {
      private Parser() {
      }

      public Parser(DefaultConstructorMarker marker) {
        this();
      }

      public final Location parse(ResponseReader reader) {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        // A null type name throws before the fragments are parsed.
        String __typename = reader.readString(Location.RESPONSE_FIELDS[0]);
        if (__typename == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        // The fragment is parsed from the same reader, after the type name.
        LocationFragments fragments = LocationFragments.PARSER.parse(reader);
        return new Location(__typename, fragments);
      }
    }
  }
}
