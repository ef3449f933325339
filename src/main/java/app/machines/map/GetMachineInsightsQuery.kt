/*
 * Defines an Apollo GraphQL query that fetches one machine's latest insights by id, in a chosen
 * system of measurement, and turns the reply into nested Kotlin data classes. The two constructor
 * arguments become query variables through the private variables object, which writes them into
 * the request body and also lists them in valueMap. A request is built by handing this operation
 * to OperationRequestBodyComposer. A reply goes through parse to SimpleOperationResponseParser,
 * which uses responseFieldMapper, so DataMapper reads Data, then Machine, Insights, each Latest
 * and each Data1 element in turn. Each data class pairs a RESPONSE_FIELDS array, read by its
 * invoke, with a marshaller that writes the same fields back in the same order.
 */
package app.machines.map

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.calbenex.trackunitgo.apollo.type.CustomType
import com.calbenex.trackunitgo.apollo.type.MachineInsightType
import com.calbenex.trackunitgo.apollo.type.SystemOfMeasurement
import com.calbenex.trackunitgo.apollo.type.UnitOfMeasurement
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * machineId fills $machineId and uom fills $uom in QUERY_DOCUMENT; being a data class, two queries
 * built with equal arguments compare equal.
 */
data class GetMachineInsightsQuery(val machineId: Int, val uom: SystemOfMeasurement) :
    Query<GetMachineInsightsQuery.Data, GetMachineInsightsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    /**
     * Same as composeRequestBody(...) with autoPersistQueries false and withQueryDocument true.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passes the caller's flags straight through, unlike the one-argument overload, which fixes
     * them to false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Chains through the one-argument overload, so the full call becomes compose(this, false,
     * true, ScalarTypeAdapters.DEFAULT).
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * All other parse overloads end here; the parser reads the reply and builds Data through
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * An okio Buffer is itself a BufferedSource, so writing the bytes into a new Buffer lets them
     * reach the source-based overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the document already minified once in the companion, not the indented text.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Delegates to asData, so the result equals the parsed data.
     */
    override fun wrapData(data: Data?): Data? = data?.let { asData(it) }

    // Response data is used as it was read.
    fun asData(data: Data): Data = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A new DataMapper on each call is harmless because it holds no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The names written here must match $machineId and $uom in QUERY_DOCUMENT; the enum goes
        // out as its rawValue string.
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeInt("machineId", machineId)
            writer.writeString("uom", uom.rawValue)
        }

        override fun valueMap(): Map<String, Any> {
            val valueMap = mutableMapOf<String, Any>()
            valueMap["machineId"] = machineId
            // This map holds the enum itself, while the written variables use uom.rawValue.
            // Readers of valueMap() get a SystemOfMeasurement, not a string.
            valueMap["uom"] = uom
            return valueMap
        }
    }

    /**
     * Root of the reply; machine is nullable because its field in the companion's RESPONSE_FIELDS
     * is marked optional, so a null machine gives Data(null) instead of a parse failure.
     */
    data class Data(val machine: Machine?) : Operation.Data {
        /**
         * When machine is null a null marshaller is passed, so the machine field is written
         * without nested fields.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], machine?.marshaller())
        }

        /**
         * All three fields are required here, matching the false optional flags in RESPONSE_FIELDS
         * below.
         */
        data class Machine(val __typename: String, val id: Int, val insights: Insights) {

            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeObject(RESPONSE_FIELDS[2], insights.marshaller())
            }

            companion object {
                /**
                 * The order of this array is the contract for the indices used in both invoke and
                 * marshaller; reordering entries would read and write the wrong fields.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forObject("insights", "insights", null, false, null)
                )

                /**
                 * Each !! throws a NullPointerException when the reply lacks or nulls that field,
                 * so a machine without insights fails parsing as a whole rather than yielding
                 * partial data.
                 */
                operator fun invoke(reader: ResponseReader): Machine {
                    val typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val id = reader.readInt(RESPONSE_FIELDS[1])!!
                    val insights = reader.readObject<Insights>(RESPONSE_FIELDS[2]) { reader ->
                        Insights(
                            reader
                        )
                    }!!
                    return Machine(
                        __typename = typename,
                        id = id,
                        insights = insights
                    )
                }
            }
        }

        /**
         * The latest list as a whole may be null, but once present none of its elements may be
         * null.
         */
        data class Insights(val __typename: String, val latest: List<Latest>?) {

            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The callback writes nothing when the list is null; otherwise each Latest writes
                // itself as one list item, keeping the list order.
                writer.writeList(RESPONSE_FIELDS[1], latest) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeObject(item.marshaller())
                        }
                    }
                }
            }

            companion object {
                /**
                 * The arguments map records that latest was requested with
                 * input.systemOfMeasurement bound to the variable uom, mirroring the argument in
                 * QUERY_DOCUMENT.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList(
                        "latest",
                        "latest",
                        mapOf(
                            "input" to mapOf(
                                "systemOfMeasurement" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "uom"
                                )
                            )
                        ),
                        true,
                        null
                    )
                )
                /**
                 * readList yields null for a null field, which stays null; otherwise map { it!! }
                 * narrows List<Latest?> to List<Latest>. For example, null gives null, an empty
                 * list gives an empty list, and [a, null] throws.
                 */
                operator fun invoke(reader: ResponseReader): Insights {
                    val typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val latest = reader.readList<Latest>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Latest> { reader ->
                            Latest(
                                reader
                            )
                        }
                    }?.map { it!! }
                    return Insights(
                        __typename = typename,
                        latest = latest
                    )
                }
            }
        }

        /**
         * id is a required enum, unit an optional enum, and data a required list of value entries.
         */
        data class Latest(
            val __typename: String,
            val id: MachineInsightType,
            val unit: UnitOfMeasurement?,
            val data: List<Data1>
        ) {

            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Enums are written back as their rawValue strings, the same form invoke reads
                // them in; a null unit writes null.
                writer.writeString(RESPONSE_FIELDS[1], id.rawValue)
                writer.writeString(RESPONSE_FIELDS[2], unit?.rawValue)
                writer.writeList(RESPONSE_FIELDS[3], data) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeObject(item.marshaller())
                        }
                    }
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("id", "id", null, false, null),
                    ResponseField.forEnum("unit", "unit", null, true, null),
                    ResponseField.forList("data", "data", null, false, null)
                )
                /**
                 * Enum fields arrive as strings and are turned into Kotlin enums with safeValueOf
                 * after reading.
                 */
                operator fun invoke(reader: ResponseReader): Latest {
                    val typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val id = MachineInsightType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
                    // unit is converted only when present, so a missing unit stays null rather
                    // than reaching safeValueOf.
                    val unit = reader.readString(RESPONSE_FIELDS[2])?.let { UnitOfMeasurement.safeValueOf(it) }
                    // Unlike latest in Insights, the list itself is required here: the outer !!
                    // throws on a null list, and map { it!! } throws on any null element.
                    val data = reader.readList<Data1>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readObject<Data1> { reader ->
                            Data1(
                                reader
                            )
                        }
                    }!!.map { it!! }
                    return Latest(
                        __typename = typename,
                        id = id,
                        unit = unit,
                        data = data
                    )
                }
            }
        }

        /**
         * One entry of a Latest's data list; the three as* fields match the three inline fragments
         * in QUERY_DOCUMENT.
         */
        data class Data1(
            val __typename: String,
            val asStringValue: AsStringValue?,
            val asBooleanValue: AsBooleanValue?,
            val asFloatValue: AsFloatValue?
        ) {

            /**
             * Each fragment marshaller writes its fields into this same object beside __typename,
             * since inline fragments add fields to their parent rather than nesting.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(asStringValue?.marshaller())
                writer.writeFragment(asBooleanValue?.marshaller())
                writer.writeFragment(asFloatValue?.marshaller())
            }

            companion object {
                /**
                 * The three fragment entries share the name "__typename" and differ only by type
                 * condition, so indices 1 to 3 must stay in the order invoke and marshaller use.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment(
                        "__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf(
                                    "StringValue"
                                )
                            )
                        )
                    ),
                    ResponseField.forFragment(
                        "__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf(
                                    "BooleanValue"
                                )
                            )
                        )
                    ),
                    ResponseField.forFragment(
                        "__typename", "__typename", listOf(
                            ResponseField.Condition.typeCondition(
                                arrayOf(
                                    "FloatValue"
                                )
                            )
                        )
                    )
                )
                /**
                 * readFragment fills an as* value only when the element's __typename meets that
                 * fragment's type condition; an element typed FloatValue yields asFloatValue and
                 * leaves the other two null.
                 */
                operator fun invoke(reader: ResponseReader): Data1 {
                    val typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val asStringValue = reader.readFragment<AsStringValue>(RESPONSE_FIELDS[1]) { reader ->
                        AsStringValue(
                            reader
                        )
                    }
                    val asBooleanValue = reader.readFragment<AsBooleanValue>(RESPONSE_FIELDS[2]) { reader ->
                        AsBooleanValue(
                            reader
                        )
                    }
                    val asFloatValue = reader.readFragment<AsFloatValue>(RESPONSE_FIELDS[3]) { reader ->
                        AsFloatValue(
                            reader
                        )
                    }
                    return Data1(
                        __typename = typename,
                        asStringValue = asStringValue,
                        asBooleanValue = asBooleanValue,
                        asFloatValue = asFloatValue
                    )
                }
            }
        }

        /**
         * Both timestamp and string are optional, so a StringValue entry may carry either, both or
         * neither.
         */
        data class AsStringValue(
            val __typename: String,
            val timestamp: Date?,
            val string: String?
        ) {

            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because writeCustom takes a CustomTypeField while the array
                // is typed ResponseField; it holds because index 1 was built with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, timestamp)
                writer.writeString(RESPONSE_FIELDS[2], string)
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.DATETIME, null),
                    ResponseField.forString("string", "string", null, true, null)
                )
                /**
                 * The timestamp is parsed by the CustomType.DATETIME adapter in the
                 * ScalarTypeAdapters given to parse; the cast to Date? throws if that adapter
                 * yields any other type.
                 */
                operator fun invoke(reader: ResponseReader): AsStringValue {
                    val typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val timestamp = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as Date?
                    val string = reader.readString(RESPONSE_FIELDS[2])
                    return AsStringValue(
                        __typename = typename,
                        timestamp = timestamp,
                        string = string
                    )
                }
            }
        }

        /**
         * Same shape as AsStringValue, with an optional bool in place of string.
         */
        data class AsBooleanValue(
            val __typename: String,
            val timestamp: Date?,
            val bool: Boolean?
        ) {

            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, timestamp)
                writer.writeBoolean(RESPONSE_FIELDS[2], bool)
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.DATETIME, null),
                    ResponseField.forBoolean("bool", "bool", null, true, null)
                )
                /**
                 * bool stays null when the reply omits or nulls it; only __typename is forced with
                 * !!.
                 */
                operator fun invoke(reader: ResponseReader): AsBooleanValue {
                    val typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val timestamp = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as Date?
                    val bool = reader.readBoolean(RESPONSE_FIELDS[2])
                    return AsBooleanValue(
                        __typename = typename,
                        timestamp = timestamp,
                        bool = bool
                    )
                }
            }
        }

        /**
         * Same shape as AsStringValue, with an optional Double read from the reply key "float".
         */
        data class AsFloatValue(
            val __typename: String,
            val timestamp: Date?,
            val float_: Double?
        ) {

            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, timestamp)
                // The value is written under the response key "float" set in RESPONSE_FIELDS[2],
                // not under the Kotlin property name.
                writer.writeDouble(RESPONSE_FIELDS[2], float_)
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.DATETIME, null),
                    ResponseField.forDouble("float", "float", null, true, null)
                )
                /**
                 * The local floatValue is passed as float_; like timestamp, it stays null when the
                 * reply leaves it out.
                 */
                operator fun invoke(reader: ResponseReader): AsFloatValue {
                    val typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val timestamp = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as Date?
                    val floatValue = reader.readDouble(RESPONSE_FIELDS[2])
                    return AsFloatValue(
                        __typename = typename,
                        timestamp = timestamp,
                        float_ = floatValue
                    )
                }
            }
        }

        companion object {
            /**
             * The machine field is optional and carries input.id bound to the variable machineId,
             * mirroring the machine argument in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "machine", "machine", mapOf(
                        "input" to mapOf(
                            "id" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "machineId"
                            )
                        )
                    ), true, null
                )
            )

            /**
             * Entry point for the nested reads: reading machine in turn calls Machine, Insights,
             * Latest and Data1 readers down the tree.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val machine = reader.readObject<Machine>(RESPONSE_FIELDS[0]) { reader -> Machine(reader) }
                return Data(machine = machine)
            }
        }
    }

    /**
     * Bridges the library's mapper interface to Data.invoke by handing the reader straight
     * through.
     */
    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = GetMachineInsightsQuery.Data(responseReader)
    }

    companion object {
        /**
         * The name returned must match the operation name GetMachineInsights declared in
         * QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "GetMachineInsights"
        }

        /**
         * The minifier collapses the indentation and line breaks so the sent document is compact;
         * ${'$'} puts a literal dollar sign in the raw string, so the GraphQL variables are not
         * taken as Kotlin string templates.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
    query GetMachineInsights(${'$'}machineId: Int!, ${'$'}uom: SystemOfMeasurement!) {
      machine(input: {id: ${'$'}machineId}) {
        __typename
        id
        insights {
          __typename
          latest(input: {systemOfMeasurement: ${'$'}uom}) {
            __typename
            id
            unit
            data {
              __typename
              ... on StringValue {
                timestamp
                string
              }
              ... on BooleanValue {
                timestamp
                bool
              }
              ... on FloatValue {
                timestamp
                float
              }
            }
          }
        }
      }
    }
    """.trimIndent()
        )

        private const val OPERATION_ID = "26537232333747f5237fe6fe540f59b47f5a677ca54c0630e01eca21fe6f4ec2"
    }
}
