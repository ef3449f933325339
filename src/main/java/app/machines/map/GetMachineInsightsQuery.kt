package app.machines.map

import com.apollographql.apollo.api.ResponseField
import com.calbenex.trackunitgo.apollo.type.CustomType
import com.calbenex.trackunitgo.apollo.type.MachineInsightType
import com.calbenex.trackunitgo.apollo.type.SystemOfMeasurement
import com.calbenex.trackunitgo.apollo.type.UnitOfMeasurement
import java.util.Date
import okio.ByteString

/**
 * machineId and uom become the $machineId and $uom variables of the query. Both are required (Int!
 * and SystemOfMeasurement!).
 */
data class GetMachineInsightsQuery(val machineId: Int, val uom: SystemOfMeasurement) :
    e.b.a.h.j_2<GetMachineInsightsQuery.Data, GetMachineInsightsQuery.Data, e.b.a.h.h_2.b> {
    override fun operationId(): String = OPERATION_ID

    /**
     * Same as a(...) with prettyPrint false and withMetadata true.
     */
    override fun d(scalarTypeAdapters: e.b.a.h.n): ByteString =
        e.b.a.h.p.h_2.a(this, false, true, scalarTypeAdapters)

    override fun a(prettyPrint: Boolean, withMetadata: Boolean, scalarTypeAdapters: e.b.a.h.n): ByteString =
        e.b.a.h.p.h_2.a(this, prettyPrint, withMetadata, scalarTypeAdapters)

    override fun c(): String = QUERY_DOCUMENT

    override fun f(): e.b.a.h.h_2.b = variables

    /**
     * Delegates to i, so the result equals the parsed data.
     */
    override fun e(data: Data): Data = i(data)

    // Response data is used as it was read.
    fun i(data: Data): Data = data

    override fun name(): e.b.a.h.i_2 = OPERATION_NAME

    override fun b(): e.b.a.h.p.m<Data> = DataMapper()

    /**
     * Not part of the data-class constructor, so equals, hashCode and copy ignore it. The object
     * is rebuilt from machineId and uom.
     */
    @Transient
    private val variables: e.b.a.h.h_2.b = object : e.b.a.h.h_2.b {
        // The variable names written here must match the variableName entries in the response
        // field arguments ("machineId", "uom") and the $ names in the query document.
        override fun b() = e.b.a.h.p.f_2 { writer ->
            writer.a("machineId", machineId)
            writer.f("uom", uom.rawValue)
        }

        override fun c(): Map<String, Any> {
            val valueMap = mutableMapOf<String, Any>()
            valueMap["machineId"] = machineId
            // This map holds the enum itself, while the written variables use uom.rawValue.
            // Readers of c() get a SystemOfMeasurement, not a string.
            valueMap["uom"] = uom
            return valueMap
        }
    }

    data class Data(val machine: Machine?) : e.b.a.h.h_2.a {
        override fun marshaller(): e.b.a.h.p.n = e.b.a.h.p.n { writer ->
            writer.c(RESPONSE_FIELDS[0], machine?.marshaller())
        }

        /**
         * __typename and id are required. insights is non-null here even though its latest list
         * may be null.
         */
        data class Machine(val __typename: String, val id: Int, val insights: Insights) {

            fun marshaller(): e.b.a.h.p.n = e.b.a.h.p.n { writer ->
                writer.f(RESPONSE_FIELDS[0], __typename)
                writer.a(RESPONSE_FIELDS[1], id)
                writer.c(RESPONSE_FIELDS[2], insights.marshaller())
            }

            companion object {
                /**
                 * The marshaller and invoke both read this array by index, so entries must stay in
                 * the order typename, id, insights.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.g.i("__typename", "__typename", null, false, null),
                    ResponseField.g.f("id", "id", null, false, null),
                    ResponseField.g.h("insights", "insights", null, false, null)
                )

                operator fun invoke(reader: e.b.a.h.p.o): Machine {
                    // __typename, id and insights are non-null in the query, so each !! throws on
                    // a malformed response.
                    val typename = reader.j(RESPONSE_FIELDS[0])!!
                    val id = reader.e(RESPONSE_FIELDS[1])!!
                    val insights = reader.d<Insights>(RESPONSE_FIELDS[2]) { reader ->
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

        data class Insights(val __typename: String, val latest: List<Latest>?) {

            fun marshaller(): e.b.a.h.p.n = e.b.a.h.p.n { writer ->
                writer.f(RESPONSE_FIELDS[0], __typename)
                // When latest is null no items are written. Otherwise each item writes its own
                // object in list order.
                writer.d(RESPONSE_FIELDS[1], latest) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.b(item.marshaller())
                        }
                    }
                }
            }

            companion object {
                /**
                 * The latest argument refers to the $uom variable. The true flag matches the
                 * nullable latest property.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.g.i("__typename", "__typename", null, false, null),
                    ResponseField.g.g(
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
                operator fun invoke(reader: e.b.a.h.p.o): Insights {
                    val typename = reader.j(RESPONSE_FIELDS[0])!!
                    // A null list for latest is kept as null, but a null item inside the list
                    // fails the !! and throws, so the server may omit the list but not its
                    // elements.
                    val latest = reader.k<Latest>(RESPONSE_FIELDS[1]) { reader ->
                        reader.b<Latest> { reader ->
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

        data class Latest(
            val __typename: String,
            val id: MachineInsightType,
            val unit: UnitOfMeasurement?,
            val data: List<Data1>
        ) {

            fun marshaller(): e.b.a.h.p.n = e.b.a.h.p.n { writer ->
                writer.f(RESPONSE_FIELDS[0], __typename)
                writer.f(RESPONSE_FIELDS[1], id.rawValue)
                writer.f(RESPONSE_FIELDS[2], unit?.rawValue)
                // data is non-null, so the null check here never skips writing for a valid Latest.
                writer.d(RESPONSE_FIELDS[3], data) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.b(item.marshaller())
                        }
                    }
                }
            }

            companion object {
                /**
                 * The order of entries fixes the indices used by the marshaller and invoke below.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.g.i("__typename", "__typename", null, false, null),
                    ResponseField.g.d("id", "id", null, false, null),
                    ResponseField.g.d("unit", "unit", null, true, null),
                    ResponseField.g.g("data", "data", null, false, null)
                )
                operator fun invoke(reader: e.b.a.h.p.o): Latest {
                    val typename = reader.j(RESPONSE_FIELDS[0])!!
                    // id is required, so a missing value throws before it is converted. The raw
                    // string is mapped to MachineInsightType by safeValueOf.
                    val id = MachineInsightType.safeValueOf(reader.j(RESPONSE_FIELDS[1])!!)
                    // unit may be absent, and then it stays null without calling safeValueOf.
                    val unit = reader.j(RESPONSE_FIELDS[2])?.let { UnitOfMeasurement.safeValueOf(it) }
                    // Unlike latest, data is declared non-null, so a missing list throws here, and
                    // so does any null element.
                    val data = reader.k<Data1>(RESPONSE_FIELDS[3]) { reader ->
                        reader.b<Data1> { reader ->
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
         * At most one of the As* properties is set per element, chosen by __typename.
         */
        data class Data1(
            val __typename: String,
            val asStringValue: AsStringValue?,
            val asBooleanValue: AsBooleanValue?,
            val asFloatValue: AsFloatValue?
        ) {

            fun marshaller(): e.b.a.h.p.n = e.b.a.h.p.n { writer ->
                writer.f(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into the same object as __typename. A null
                // marshaller is passed for each fragment that did not match.
                writer.g(asStringValue?.marshaller())
                writer.g(asBooleanValue?.marshaller())
                writer.g(asFloatValue?.marshaller())
            }

            companion object {
                /**
                 * Entries 1 to 3 all carry the __typename key but each has its own type condition.
                 * The three conditions name different types, so an element matches at most one
                 * fragment and the other two stay null.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.g.i("__typename", "__typename", null, false, null),
                    ResponseField.g.e(
                        "__typename", "__typename", listOf(
                            ResponseField.c.a.b(
                                arrayOf(
                                    "StringValue"
                                )
                            )
                        )
                    ),
                    ResponseField.g.e(
                        "__typename", "__typename", listOf(
                            ResponseField.c.a.b(
                                arrayOf(
                                    "BooleanValue"
                                )
                            )
                        )
                    ),
                    ResponseField.g.e(
                        "__typename", "__typename", listOf(
                            ResponseField.c.a.b(
                                arrayOf(
                                    "FloatValue"
                                )
                            )
                        )
                    )
                )
                operator fun invoke(reader: e.b.a.h.p.o): Data1 {
                    val typename = reader.j(RESPONSE_FIELDS[0])!!
                    val asStringValue = reader.b<AsStringValue>(RESPONSE_FIELDS[1]) { reader ->
                        AsStringValue(
                            reader
                        )
                    }
                    val asBooleanValue = reader.b<AsBooleanValue>(RESPONSE_FIELDS[2]) { reader ->
                        AsBooleanValue(
                            reader
                        )
                    }
                    val asFloatValue = reader.b<AsFloatValue>(RESPONSE_FIELDS[3]) { reader ->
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

        data class AsStringValue(
            val __typename: String,
            val timestamp: Date?,
            val string: String?
        ) {

            fun marshaller(): e.b.a.h.p.n = e.b.a.h.p.n { writer ->
                writer.f(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because RESPONSE_FIELDS is typed as ResponseField, while the
                // custom-scalar write takes the CustomTypeField built for timestamp.
                writer.b(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, timestamp)
                writer.f(RESPONSE_FIELDS[2], string)
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.g.i("__typename", "__typename", null, false, null),
                    ResponseField.g.b("timestamp", "timestamp", null, true, CustomType.DATETIME, null),
                    ResponseField.g.i("string", "string", null, true, null)
                )
                operator fun invoke(reader: e.b.a.h.p.o): AsStringValue {
                    val typename = reader.j(RESPONSE_FIELDS[0])!!
                    // The DATETIME scalar is read through the registered scalar adapters, and the
                    // result is cast to Date?, so the adapter for DATETIME must yield
                    // java.util.Date or this cast throws.
                    val timestamp = reader.c<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as Date?
                    val string = reader.j(RESPONSE_FIELDS[2])
                    return AsStringValue(
                        __typename = typename,
                        timestamp = timestamp,
                        string = string
                    )
                }
            }
        }

        data class AsBooleanValue(
            val __typename: String,
            val timestamp: Date?,
            val bool: Boolean?
        ) {

            fun marshaller(): e.b.a.h.p.n = e.b.a.h.p.n { writer ->
                writer.f(RESPONSE_FIELDS[0], __typename)
                writer.b(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, timestamp)
                writer.e(RESPONSE_FIELDS[2], bool)
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.g.i("__typename", "__typename", null, false, null),
                    ResponseField.g.b("timestamp", "timestamp", null, true, CustomType.DATETIME, null),
                    ResponseField.g.a("bool", "bool", null, true, null)
                )
                operator fun invoke(reader: e.b.a.h.p.o): AsBooleanValue {
                    val typename = reader.j(RESPONSE_FIELDS[0])!!
                    // Same DATETIME cast as for AsStringValue, so the adapter must produce a Date.
                    val timestamp = reader.c<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as Date?
                    val bool = reader.h(RESPONSE_FIELDS[2])
                    return AsBooleanValue(
                        __typename = typename,
                        timestamp = timestamp,
                        bool = bool
                    )
                }
            }
        }

        data class AsFloatValue(
            val __typename: String,
            val timestamp: Date?,
            val float_: Double?
        ) {

            fun marshaller(): e.b.a.h.p.n = e.b.a.h.p.n { writer ->
                writer.f(RESPONSE_FIELDS[0], __typename)
                writer.b(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, timestamp)
                writer.h(RESPONSE_FIELDS[2], float_)
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.g.i("__typename", "__typename", null, false, null),
                    ResponseField.g.b("timestamp", "timestamp", null, true, CustomType.DATETIME, null),
                    ResponseField.g.c("float", "float", null, true, null)
                )
                operator fun invoke(reader: e.b.a.h.p.o): AsFloatValue {
                    val typename = reader.j(RESPONSE_FIELDS[0])!!
                    // Same DATETIME cast as for AsStringValue. float is read as a nullable Double.
                    val timestamp = reader.c<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as Date?
                    val floatValue = reader.i(RESPONSE_FIELDS[2])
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
             * The machine argument refers to the $machineId variable by name instead of holding a
             * value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.g.h(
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

            operator fun invoke(reader: e.b.a.h.p.o): Data {
                // machine is nullable, so a response without a machine yields Data(machine = null)
                // rather than throwing.
                val machine = reader.d<Machine>(RESPONSE_FIELDS[0]) { reader -> Machine(reader) }
                return Data(machine = machine)
            }
        }
    }

    class DataMapper : e.b.a.h.p.m<Data> {
        /**
         * Parsing starts at the root Data, which builds Machine, Insights, Latest and Data1 in
         * turn.
         */
        override fun a(responseReader: e.b.a.h.p.o): Data = GetMachineInsightsQuery.Data(responseReader)
    }

    companion object {
        private val OPERATION_NAME = object : e.b.a.h.i_2 {
            override fun name() = "GetMachineInsights"
        }

        /**
         * Every field selected here needs a matching RESPONSE_FIELDS entry, a read in invoke and a
         * write in marshaller. The three must change together.
         */
        private val QUERY_DOCUMENT = e.b.a.h.p.k.a(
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
