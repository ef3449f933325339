/*
 * Describes one GraphQL query that fetches machine clusters for a filter and turns its JSON reply
 * into Java value objects with final fields. A caller builds it with a MachinesFilterInput. The
 * Apollo runtime then asks it for the minified document, the variables and the request body, and
 * parses the reply through ResponseParser into Data. Parsing descends from Data to
 * MachineClustersMetaData to a list of MachineCluster items. Each item carries an AsMachineCluster
 * or AsMachineNonCluster branch chosen by __typename, and each branch wraps a shared fragment
 * type. Each type's marshaller() walks the same tree to write it back through a ResponseWriter,
 * using the stateless singleton readers and writers in the sibling classes.
 */
package app.machines.map;

import app.machines.map.fragment.MachinesMapClusterFragment;
import app.machines.map.fragment.MachinesMapNonClusterFragment;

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
import com.calbenex.trackunitgo.apollo.type.MachinesFilterInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the exposed result type, and the variables are plain
 * Operation.Variables. Equality and hashing depend only on input, so two queries built from equal
 * filters are equal and hash alike.
 */
public final class GetMapClustersQuery implements Query<GetMapClustersQuery.Data, GetMapClustersQuery.Data, Operation.Variables> {
  /**
   * Minified once when the class loads. The document declares $input as non-null (the trailing !)
   * and defines every fragment it names, including CoordinateFragment and AddressFragment, which
   * are referenced only from inside other fragments, because GraphQL requires each spread fragment
   * to be defined in the document. The field names selected here must stay in step with the
   * $responseFields arrays below and with the fragment mappers, since parsing looks fields up by
   * those names.
   */
  private static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query GetMapClusters($input: MachinesFilterInput!) {\n"
      + "  machineClustersMetaData(input: $input) {\n"
      + "    __typename\n"
      + "    machineClusters {\n"
      + "      __typename\n"
      + "      ... on MachineCluster {\n"
      + "        ...MachinesMapClusterFragment\n"
      + "      }\n"
      + "      ... on MachineNonCluster {\n"
      + "        ...MachinesMapNonClusterFragment\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment MachinesMapClusterFragment on MachineCluster {\n"
      + "  __typename\n"
      + "  count\n"
      + "  coordinates {\n"
      + "    __typename\n"
      + "    ...CoordinateFragment\n"
      + "  }\n"
      + "  criticality {\n"
      + "    __typename\n"
      + "    key\n"
      + "    value\n"
      + "  }\n"
      + "  state {\n"
      + "    __typename\n"
      + "    key\n"
      + "    value\n"
      + "  }\n"
      + "}\n"
      + "fragment CoordinateFragment on Coordinates {\n"
      + "  __typename\n"
      + "  latitude\n"
      + "  longitude\n"
      + "}\n"
      + "fragment MachinesMapNonClusterFragment on MachineNonCluster {\n"
      + "  __typename\n"
      + "  location {\n"
      + "    __typename\n"
      + "    ...MachinesMapClusterLocationFragment\n"
      + "  }\n"
      + "  machine {\n"
      + "    __typename\n"
      + "    ...MachinesMapClusterMachineFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment MachinesMapClusterLocationFragment on MachineLocation {\n"
      + "  __typename\n"
      + "  coordinates {\n"
      + "    __typename\n"
      + "    ...CoordinateFragment\n"
      + "  }\n"
      + "  state\n"
      + "  direction\n"
      + "  address {\n"
      + "    __typename\n"
      + "    ...AddressFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment AddressFragment on Address {\n"
      + "  __typename\n"
      + "  streetAddress\n"
      + "  zipCode\n"
      + "  city\n"
      + "  country\n"
      + "}\n"
      + "fragment MachinesMapClusterMachineFragment on Machine {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  criticality\n"
      + "}"
  );

  /**
   * Fixed operation name, matching the name after the query keyword in QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMapClusters";
    }
  };

  /**
   * Filter sent as the $input variable. It is not checked for null here, but
   * variables().marshaller() dereferences it.
   */
  private final MachinesFilterInput input;

  /**
   * Variables view that reads input through getInput() each time it is used, so it always reflects
   * this query's filter. Marking it transient keeps the anonymous object out of any Java
   * serialization of the query.
   */
  private final transient Operation.Variables variables = new Operation.Variables() {
    @Override
    public Map<String, Object> valueMap() {
      // LinkedHashMap keeps insertion order; with its one entry the map is simply
      // {input=<filter>}.
      Map<String, Object> _variables = new LinkedHashMap<String, Object>();
      _variables.put("input", getInput());
      return _variables;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the filter as a nested input object under the name "input" by delegating to the
          // filter's own marshaller. A null input throws NullPointerException at this call.
          writer.writeObject("input", getInput().marshaller());
        }
      };
    }
  };

  /**
   * Stores the given filter reference as is; nothing is validated.
   */
  public GetMapClustersQuery(MachinesFilterInput input) {
    this.input = input;
  }

  public final MachinesFilterInput getInput() {
    return this.input;
  }

  /**
   * The two flags choose persisted-query behaviour and whether the document text is included. They
   * are passed unchanged to OperationRequestBodyComposer along with this query.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to no automatic persisted queries and the full document text included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Uses the default scalar adapters, for callers that have no custom scalar mappings.
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends up here. SimpleOperationResponseParser reads the JSON and uses
    // responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    // Constant identifier for this operation; it does not vary with input.
    return "b5ad6f566391e5a823afb065a3f1ca61a48a1e58f79de63d415aa62b18e0f8ba";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new ResponseParser on each call. The parser holds no state and delegates to
    // Data.Companion.map.
    return new ResponseParser();
  }

  @Override
  public Data wrapData(Data data) {
    // Because Data is both the raw and the exposed result type, the data is returned unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    // Returns the same Variables object on every call. Its values are read from input when
    // valueMap() or marshaller() runs.
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("GetMapClustersQuery(");
    builder.append("input=").append(input);
    builder.append(")");
    return builder.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GetMapClustersQuery) {
      GetMapClustersQuery that = (GetMapClustersQuery) o;
      // Null-safe comparison: two queries whose input is null are equal.
      return (this.input == null ? that.input == null : this.input.equals(that.input));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Consistent with equals: a null input hashes to 0; otherwise the result is the filter's own
    // hash.
    return input != null ? input.hashCode() : 0;
  }

  /**
   * Root of the parsed response, holding the single top-level field machineClustersMetaData. That
   * field may be null because it is declared optional.
   */
  public static final class Data implements Operation.Data {
    public static final Companion Companion = new Companion();

    /**
     * Describes the top-level field and binds its input argument to the $input variable rather
     * than to a literal, mirroring machineClustersMetaData(input: $input) in the document. The
     * true flag marks the field optional.
     */
    private static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.Companion.forObject("machineClustersMetaData", "machineClustersMetaData",
          MapsKt.mapOf(TuplesKt.to("input", MapsKt.mapOf(TuplesKt.to("kind", "Variable"),
              TuplesKt.to("variableName", "input")))), true, null)
    };

    private final MachineClustersMetaData machineClustersMetaData;

    public Data(MachineClustersMetaData machineClustersMetaData) {
      this.machineClustersMetaData = machineClustersMetaData;
    }

    public final MachineClustersMetaData machineClustersMetaData() {
      return this.machineClustersMetaData;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the child is absent, null is passed to the writer instead of calling a
          // marshaller.
          writer.writeObject($responseFields[0], machineClustersMetaData != null ? machineClustersMetaData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Data(");
      builder.append("machineClustersMetaData=").append(machineClustersMetaData);
      builder.append(")");
      return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.machineClustersMetaData == null ? that.machineClustersMetaData == null : this.machineClustersMetaData.equals(that.machineClustersMetaData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      return machineClustersMetaData != null ? machineClustersMetaData.hashCode() : 0;
    }

    /**
     * Holds the mapping entry point. The private constructor leaves the static Companion field as
     * the only instance.
     */
    public static final class Companion {
      private Companion() {
      }

      public final Data map(ResponseReader reader) {
        // MachineClustersMetaDataReader calls MachineClustersMetaData.Companion.map on the nested
        // reader. An absent object passes through as a null field.
        final MachineClustersMetaData machineClustersMetaData = reader.readObject($responseFields[0], MachineClustersMetaDataReader.INSTANCE);
        return new Data(machineClustersMetaData);
      }
    }
  }

  /**
   * Wrapper object for the cluster list. __typename is required, while the list itself may be
   * absent.
   */
  public static final class MachineClustersMetaData {
    public static final Companion Companion = new Companion();

    /**
     * Order matters: map() and marshaller() address these entries by index, with [0] for
     * __typename and [1] for machineClusters.
     */
    private static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.Companion.forString("__typename", "__typename", null, false, null),
      ResponseField.Companion.forList("machineClusters", "machineClusters", null, true, null)
    };

    private final String __typename;

    /**
     * Null when the response omitted the list. When present, it holds no null entries, as map()
     * enforces.
     */
    private final List<MachineCluster> machineClusters;

    public MachineClustersMetaData(String __typename, List<MachineCluster> machineClusters) {
      this.__typename = __typename;
      this.machineClusters = machineClusters;
    }

    public final String __typename() {
      return this.__typename;
    }

    public final List<MachineCluster> machineClusters() {
      return this.machineClusters;
    }

    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Hands the list to MachineClusterListWriter, which writes each item in order through
          // that item's own marshaller.
          writer.writeList($responseFields[1], machineClusters, MachineClusterListWriter.INSTANCE);
        }
      };
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MachineClustersMetaData(");
      builder.append("__typename=").append(__typename).append(", ");
      builder.append("machineClusters=").append(machineClusters);
      builder.append(")");
      return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof MachineClustersMetaData) {
        MachineClustersMetaData that = (MachineClustersMetaData) o;
        return (this.__typename == null ? that.__typename == null : this.__typename.equals(that.__typename))
         && (this.machineClusters == null ? that.machineClusters == null : this.machineClusters.equals(that.machineClusters));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the two hashes with the usual multiplier of 31. For example, a __typename hash of
      // 2 with a null list gives h = 2 * 31 = 62, and the result is 62 + 0 = 62.
      int h = (__typename != null ? __typename.hashCode() : 0) * 31;
      return h + (machineClusters != null ? machineClusters.hashCode() : 0);
    }

    public static final class Companion {
      private Companion() {
      }

      public final MachineClustersMetaData map(ResponseReader reader) {
        // __typename is read first and checked before the list is touched, so a missing type name
        // fails fast with NullPointerException.
        final String __typename = reader.readString($responseFields[0]);
        ArrayList<MachineCluster> machineClusters = null;
        if (__typename == null) {
          throw new NullPointerException();
        }
        // Each list element is parsed by MachineClusterListReader, which reads it as an object
        // through MachineClusterReader.
        final List<MachineCluster> items = reader.readList($responseFields[1], MachineClusterListReader.INSTANCE);
        if (items != null) {
          // collectionSizeOrDefault returns the size of a collection, so for 3 items the new list
          // is sized 3. The default of 10 applies only to iterables that are not collections.
          machineClusters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
          // The list must not contain null entries
          for (MachineCluster item : items) {
            // A single null element aborts the whole parse instead of being dropped.
            if (item == null) {
              throw new NullPointerException();
            }
            machineClusters.add(item);
          }
        }
        // machineClusters stays null when the response had no list, so an absent list can be told
        // apart from an empty one.
        return new MachineClustersMetaData(__typename, machineClusters);
      }
    }
  }

  /**
   * One entry of the cluster list, typed by __typename. Its two branch fields carry the data for
   * whichever concrete type the server returned.
   */
  public static final class MachineCluster {
    public static final Companion Companion = new Companion();

    /**
     * Entry [0] is the plain __typename. Entries [1] and [2] are fragment slots whose type
     * conditions match MachineCluster and MachineNonCluster respectively, so each branch is read
     * only when __typename names that type.
     */
    private static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.Companion.forString("__typename", "__typename", null, false, null),
      ResponseField.Companion.forFragment("__typename", "__typename",
          CollectionsKt.listOf(ResponseField.Condition.Companion.typeCondition(new String[] {"MachineCluster"}))),
      ResponseField.Companion.forFragment("__typename", "__typename",
          CollectionsKt.listOf(ResponseField.Condition.Companion.typeCondition(new String[] {"MachineNonCluster"})))
    };

    private final String __typename;

    /**
     * Set only when the item's __typename matched the MachineCluster condition during parsing;
     * otherwise null.
     */
    private final AsMachineCluster asMachineCluster;

    /**
     * Set only when the item's __typename matched the MachineNonCluster condition during parsing;
     * otherwise null.
     */
    private final AsMachineNonCluster asMachineNonCluster;

    public MachineCluster(String __typename, AsMachineCluster asMachineCluster,
        AsMachineNonCluster asMachineNonCluster) {
      this.__typename = __typename;
      this.asMachineCluster = asMachineCluster;
      this.asMachineNonCluster = asMachineNonCluster;
    }

    public final String __typename() {
      return this.__typename;
    }

    public final AsMachineCluster asMachineCluster() {
      return this.asMachineCluster;
    }

    public final AsMachineNonCluster asMachineNonCluster() {
      return this.asMachineNonCluster;
    }

    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final AsMachineCluster $asMachineCluster = asMachineCluster;
          // Each branch is written only if it is present; for the absent branch, null is passed in
          // place of a marshaller.
          writer.writeFragment($asMachineCluster != null ? $asMachineCluster.marshaller() : null);
          final AsMachineNonCluster $asMachineNonCluster = asMachineNonCluster;
          writer.writeFragment($asMachineNonCluster != null ? $asMachineNonCluster.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MachineCluster(");
      builder.append("__typename=").append(__typename).append(", ");
      builder.append("asMachineCluster=").append(asMachineCluster).append(", ");
      builder.append("asMachineNonCluster=").append(asMachineNonCluster);
      builder.append(")");
      return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof MachineCluster) {
        MachineCluster that = (MachineCluster) o;
        return (this.__typename == null ? that.__typename == null : this.__typename.equals(that.__typename))
         && (this.asMachineCluster == null ? that.asMachineCluster == null : this.asMachineCluster.equals(that.asMachineCluster))
         && (this.asMachineNonCluster == null ? that.asMachineNonCluster == null : this.asMachineNonCluster.equals(that.asMachineNonCluster));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With all three fields null the result is 0. With a __typename hash of 1 and both branches
      // null, h = 31, then (31 + 0) * 31 = 961, and the result is 961 + 0 = 961.
      int h = (__typename != null ? __typename.hashCode() : 0) * 31;
      h = (h + (asMachineCluster != null ? asMachineCluster.hashCode() : 0)) * 31;
      return h + (asMachineNonCluster != null ? asMachineNonCluster.hashCode() : 0);
    }

    public static final class Companion {
      private Companion() {
      }

      /**
       * Requires __typename, then tries both conditional fragments. The reader applies each type
       * condition, so for a given item only the matching branch is filled.
       */
      public final MachineCluster map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        if (__typename == null) {
          throw new NullPointerException();
        }
        final AsMachineCluster asMachineCluster = reader.readFragment($responseFields[1], AsMachineClusterReader.INSTANCE);
        final AsMachineNonCluster asMachineNonCluster = reader.readFragment($responseFields[2], AsMachineNonClusterReader.INSTANCE);
        return new MachineCluster(__typename, asMachineCluster, asMachineNonCluster);
      }
    }
  }

  /**
   * The MachineCluster branch of a list item. It repeats __typename and wraps the
   * MachinesMapClusterFragment data in Fragments.
   */
  public static final class AsMachineCluster {
    public static final Companion Companion = new Companion();

    /**
     * Only entry [0] is read or written by this class.
     */
    private static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.Companion.forString("__typename", "__typename", null, false, null),
      ResponseField.Companion.forString("__typename", "__typename", null, false, null)
    };

    private final String __typename;

    /**
     * Never null when built by map(), which always constructs a Fragments instance; marshaller()
     * relies on that.
     */
    private final Fragments fragments;

    public AsMachineCluster(String __typename, Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public final String __typename() {
      return this.__typename;
    }

    public final Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the fragment's fields into the same object as __typename, with no nested key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AsMachineCluster(");
      builder.append("__typename=").append(__typename).append(", ");
      builder.append("fragments=").append(fragments);
      builder.append(")");
      return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof AsMachineCluster) {
        AsMachineCluster that = (AsMachineCluster) o;
        return (this.__typename == null ? that.__typename == null : this.__typename.equals(that.__typename))
         && (this.fragments == null ? that.fragments == null : this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = (__typename != null ? __typename.hashCode() : 0) * 31;
      return h + (fragments != null ? fragments.hashCode() : 0);
    }

    public static final class Companion {
      private Companion() {
      }

      /**
       * Requires __typename, then parses the fragment from the same reader, because the fragment's
       * fields sit in the same JSON object.
       */
      public final AsMachineCluster map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        if (__typename == null) {
          throw new NullPointerException();
        }
        final Fragments fragments = Fragments.Companion.map(reader);
        return new AsMachineCluster(__typename, fragments);
      }
    }

    /**
     * Holds the shared MachinesMapClusterFragment parsed from this item.
     */
    public static final class Fragments {
      public static final Companion Companion = new Companion();

      /**
       * Fragment slot with no type condition, so the fragment is read for every AsMachineCluster.
       */
      private static final ResponseField[] $responseFields = new ResponseField[] {
        ResponseField.Companion.forFragment("__typename", "__typename", null)
      };

      private final MachinesMapClusterFragment machinesMapClusterFragment;

      public Fragments(MachinesMapClusterFragment machinesMapClusterFragment) {
        this.machinesMapClusterFragment = machinesMapClusterFragment;
      }

      public final MachinesMapClusterFragment machinesMapClusterFragment() {
        return this.machinesMapClusterFragment;
      }

      public final ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // machinesMapClusterFragment is non-null when built by map(), so the fragment's own
            // marshaller can write its fields here.
            writer.writeFragment(machinesMapClusterFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Fragments(");
        builder.append("machinesMapClusterFragment=").append(machinesMapClusterFragment);
        builder.append(")");
        return builder.toString();
      }

      @Override
      public boolean equals(Object o) {
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.machinesMapClusterFragment == null ? that.machinesMapClusterFragment == null : this.machinesMapClusterFragment.equals(that.machinesMapClusterFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        return machinesMapClusterFragment != null ? machinesMapClusterFragment.hashCode() : 0;
      }

      public static final class Companion {
        private Companion() {
        }

        public final Fragments map(ResponseReader reader) {
          // MachineClusterFragmentReader forwards to MachinesMapClusterFragment.MAPPER, which
          // parses the fragment's fields from this same reader.
          final MachinesMapClusterFragment machinesMapClusterFragment = reader.readFragment($responseFields[0], MachineClusterFragmentReader.INSTANCE);
          // A missing fragment counts as a malformed item and aborts parsing, so Fragments never
          // holds null when built here.
          if (machinesMapClusterFragment == null) {
            throw new NullPointerException();
          }
          return new Fragments(machinesMapClusterFragment);
        }
      }
    }
  }

  /**
   * Counterpart of AsMachineCluster for the MachineNonCluster branch, wrapping
   * MachinesMapNonClusterFragment. Reading, writing, equality and the null rules follow the same
   * pattern.
   */
  public static final class AsMachineNonCluster {
    public static final Companion Companion = new Companion();

    /**
     * As in AsMachineCluster, only entry [0] is used.
     */
    private static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.Companion.forString("__typename", "__typename", null, false, null),
      ResponseField.Companion.forString("__typename", "__typename", null, false, null)
    };

    private final String __typename;

    private final Fragments fragments;

    public AsMachineNonCluster(String __typename, Fragments fragments) {
      this.__typename = __typename;
      this.fragments = fragments;
    }

    public final String __typename() {
      return this.__typename;
    }

    public final Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Merges the non-cluster fragment's fields into the current object after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AsMachineNonCluster(");
      builder.append("__typename=").append(__typename).append(", ");
      builder.append("fragments=").append(fragments);
      builder.append(")");
      return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof AsMachineNonCluster) {
        AsMachineNonCluster that = (AsMachineNonCluster) o;
        return (this.__typename == null ? that.__typename == null : this.__typename.equals(that.__typename))
         && (this.fragments == null ? that.fragments == null : this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = (__typename != null ? __typename.hashCode() : 0) * 31;
      return h + (fragments != null ? fragments.hashCode() : 0);
    }

    public static final class Companion {
      private Companion() {
      }

      /**
       * Follows the same order as AsMachineCluster.map: __typename must be present before the
       * non-cluster fragment is parsed.
       */
      public final AsMachineNonCluster map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        if (__typename == null) {
          throw new NullPointerException();
        }
        final Fragments fragments = Fragments.Companion.map(reader);
        return new AsMachineNonCluster(__typename, fragments);
      }
    }

    /**
     * Holds the MachinesMapNonClusterFragment, which according to the query document carries the
     * location and machine selections.
     */
    public static final class Fragments {
      public static final Companion Companion = new Companion();

      /**
       * Has no type condition, so the fragment is always read for this branch.
       */
      private static final ResponseField[] $responseFields = new ResponseField[] {
        ResponseField.Companion.forFragment("__typename", "__typename", null)
      };

      private final MachinesMapNonClusterFragment machinesMapNonClusterFragment;

      public Fragments(MachinesMapNonClusterFragment machinesMapNonClusterFragment) {
        this.machinesMapNonClusterFragment = machinesMapNonClusterFragment;
      }

      public final MachinesMapNonClusterFragment machinesMapNonClusterFragment() {
        return this.machinesMapNonClusterFragment;
      }

      public final ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(machinesMapNonClusterFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Fragments(");
        builder.append("machinesMapNonClusterFragment=").append(machinesMapNonClusterFragment);
        builder.append(")");
        return builder.toString();
      }

      @Override
      public boolean equals(Object o) {
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.machinesMapNonClusterFragment == null ? that.machinesMapNonClusterFragment == null : this.machinesMapNonClusterFragment.equals(that.machinesMapNonClusterFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        return machinesMapNonClusterFragment != null ? machinesMapNonClusterFragment.hashCode() : 0;
      }

      public static final class Companion {
        private Companion() {
        }

        public final Fragments map(ResponseReader reader) {
          // MachineNonClusterFragmentReader forwards to MachinesMapNonClusterFragment.MAPPER.
          final MachinesMapNonClusterFragment machinesMapNonClusterFragment = reader.readFragment($responseFields[0], MachineNonClusterFragmentReader.INSTANCE);
          // As in the cluster branch, a null fragment throws instead of leaving an empty wrapper.
          if (machinesMapNonClusterFragment == null) {
            throw new NullPointerException();
          }
          return new Fragments(machinesMapNonClusterFragment);
        }
      }
    }
  }
}
