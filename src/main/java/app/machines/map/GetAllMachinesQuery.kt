/*
 * Describes a GraphQL query that fetches all machines for one MachinesInput, plus the Apollo
 * plumbing that sends it and turns the JSON reply into nested Kotlin data classes. On the way out,
 * variables() exposes the input both as a value map and through a marshaller that writes it under
 * "input", and composeRequestBody hands the whole query to OperationRequestBodyComposer. On the
 * way back, parse passes the body to SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Data.invoke then descends through Machine, Unit, Metadata, Location,
 * Coordinates and Address. Each nested class keeps a RESPONSE_FIELDS array whose indexes its
 * invoke and marshaller share, so those three must stay in the same order.
 */
package app.machines.map

import app.machines.map.fragment.AddressFragment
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
import com.calbenex.trackunitgo.apollo.type.MachineLocationState
import com.calbenex.trackunitgo.apollo.type.MachinesInput
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only input is a constructor property, so the generated equals and hashCode compare queries by
 * input alone; the variables object declared in the body plays no part in them.
 */
data class GetAllMachinesQuery(
  val input: MachinesInput,
) : Query<GetAllMachinesQuery.Data, GetAllMachinesQuery.Data, Operation.Variables> {

  override fun operationId(): String = "416808380e92ebece927f8101b9ed69df52dc9da275b670ced22e31d1f6bea31"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A new mapper is built on every call, and it only delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = GetAllMachinesResponseMapper()

  /**
   * The raw data and the wrapped data are the same type here, so the value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The anonymous object keeps no copy of input and reads the property on each call, so both
   * valueMap and marshaller always reflect the constructor argument.
   */
  @Transient
  private val variables: Operation.Variables = object: Operation.Variables() {
    // The single key "input" must match the $input variable name in QUERY_DOCUMENT for the server
    // to bind it.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>(
        "input" to input
    )

    // Delegates serialization of the input object to its own marshaller, under the same "input"
    // name used by valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeObject("input", input.marshaller())
      }
  }

  /**
   * Both flags pass straight through, letting the caller choose between sending the full document
   * text and relying on automatic persisted queries.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Fixed flags: automatic persisted queries off and the full query document always included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Chains to the overload above with default adapters, so the call ends as compose(this, false,
   * true, ScalarTypeAdapters.DEFAULT).
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that every parse overload ends in the single
   * BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * machines is null when the server sends null for the list, which the field's optional flag
   * permits.
   */
  data class Data(
    val machines: List<Machine>?
  ) : Operation.Data {
    // A null list is written as null; otherwise each machine is written as an object through the
    // list item writer, in list order.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], machines) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The argument map with kind "Variable" tells Apollo that the machines argument takes its
       * value from the operation variable named input rather than from a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("machines", "machines", mapOf<String, Any>(
            "input" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "input")
            ), true, null)
      )

        /**
         * readList yields nullable elements, and map { it!! } turns them into a non-null list,
         * throwing NullPointerException if any element came back null.
         */
        operator fun invoke(responseReader: ResponseReader): Data = Data(
            machines = responseReader.readList(RESPONSE_FIELDS[0]) { listReader ->
              listReader.readObject { responseReader ->
                Machine.invoke(responseReader)}
            }?.map { it!! }
        )
    }
  }

      /**
       * Nullability of each property mirrors the optional flag of the matching RESPONSE_FIELDS
       * entry.
       */
      data class Machine(
    val __typename: String,
    val id: Int,
    val name: String?,
    val imageUrl: String?,
    val score: Double?,
    val unit: Unit?,
    val metadata: Metadata,
    val location: Location?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order; nested objects write null when the property is
     * null, except metadata, which is always present.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], imageUrl)
      writer.writeDouble(RESPONSE_FIELDS[4], score)
      writer.writeObject(RESPONSE_FIELDS[5], unit?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], metadata.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], location?.marshaller())
    }

    companion object {
      /**
       * The fourth argument is the optional flag. Only __typename, id and metadata pass false,
       * which is why invoke applies !! to exactly those three reads.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forDouble("score", "score", null, true, null),
        ResponseField.forObject("unit", "unit", null, true, null),
        ResponseField.forObject("metadata", "metadata", null, false, null),
        ResponseField.forObject("location", "location", null, true, null)
      )

        /**
         * A missing required field makes the matching !! throw NullPointerException, so a partial
         * machine is never built.
         */
        operator fun invoke(responseReader: ResponseReader): Machine = Machine(
            __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
            id = responseReader.readInt(RESPONSE_FIELDS[1])!!,
            name =  responseReader.readString(RESPONSE_FIELDS[2]),
            imageUrl =  responseReader.readString(RESPONSE_FIELDS[3]),
            score =  responseReader.readDouble(RESPONSE_FIELDS[4]),
            unit = responseReader.readObject(RESPONSE_FIELDS[5]) { responseReader ->
              Unit.invoke(responseReader)},
            metadata = responseReader.readObject(RESPONSE_FIELDS[6]) { responseReader ->
              Metadata.invoke(responseReader)}!!,
            location = responseReader.readObject(RESPONSE_FIELDS[7]) { responseReader ->
              Location.invoke(responseReader)}

        )
      }
    }

      /**
       * Only __typename is required; every other metadata field may be null.
       */
      data class Metadata(
    val __typename: String,
    val vin: String?,
    val productionYear: Int?,
    val category: String?,
    val model: String?,
    val brand: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], vin)
      writer.writeInt(RESPONSE_FIELDS[2], productionYear)
      writer.writeString(RESPONSE_FIELDS[3], category)
      writer.writeString(RESPONSE_FIELDS[4], model)
      writer.writeString(RESPONSE_FIELDS[5], brand)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("vin", "vin", null, true, null),
        ResponseField.forInt("productionYear", "productionYear", null, true, null),
        ResponseField.forString("category", "category", null, true, null),
        ResponseField.forString("model", "model", null, true, null),
        ResponseField.forString("brand", "brand", null, true, null)
      )

        operator fun invoke(responseReader: ResponseReader): Metadata = Metadata(
            __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
            vin =  responseReader.readString(RESPONSE_FIELDS[1]),
            productionYear =  responseReader.readInt(RESPONSE_FIELDS[2]),
            category =  responseReader.readString(RESPONSE_FIELDS[3]),
            model =  responseReader.readString(RESPONSE_FIELDS[4]),
            brand =  responseReader.readString(RESPONSE_FIELDS[5])
        )
      }
    }

      /**
       * This nested class shadows kotlin.Unit inside GetAllMachinesQuery, so Machine.unit and
       * Unit.invoke refer to this type. All three of its fields are required.
       */
      data class Unit(
    val __typename: String,
    val id: Int,
    val serialNumber: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], serialNumber)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("serialNumber", "serialNumber", null, false, null)
      )

        /**
         * Each read ends in !!, matching the three non-optional RESPONSE_FIELDS entries.
         */
        operator fun invoke(responseReader: ResponseReader): Unit = Unit(
            __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
            id = responseReader.readInt(RESPONSE_FIELDS[1])!!,
            serialNumber = responseReader.readString(RESPONSE_FIELDS[2])!!
        )
      }
    }

      /**
       * lastSeen is the DATETIME custom scalar read as java.util.Date, and state is an enum
       * carried as a string in JSON.
       */
      data class Location(
    val __typename: String,
    val lastSeen: Date?,
    val state: MachineLocationState?,
    val radius: Int?,
    val direction: Int?,
    val coordinates: Coordinates?,
    val address: Address?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as plain ResponseField. It holds because
      // index 1 is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, lastSeen)
      // The enum goes out as its raw string value, the same form invoke reads back.
      writer.writeString(RESPONSE_FIELDS[2], state?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[3], radius)
      writer.writeInt(RESPONSE_FIELDS[4], direction)
      writer.writeObject(RESPONSE_FIELDS[5], coordinates?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], address?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("lastSeen", "lastSeen", null, true, CustomType.DATETIME, null),
        ResponseField.forEnum("state", "state", null, true, null),
        ResponseField.forInt("radius", "radius", null, true, null),
        ResponseField.forInt("direction", "direction", null, true, null),
        ResponseField.forObject("coordinates", "coordinates", null, true, null),
        ResponseField.forObject("address", "address", null, true, null)
      )

        operator fun invoke(responseReader: ResponseReader): Location = Location(
            __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
            lastSeen =  responseReader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
            state =  responseReader.readString(RESPONSE_FIELDS[2])?.let { MachineLocationState.safeValueOf(it) },
            radius =  responseReader.readInt(RESPONSE_FIELDS[3]),
            direction =  responseReader.readInt(RESPONSE_FIELDS[4]),
            coordinates = responseReader.readObject(RESPONSE_FIELDS[5]) { responseReader ->
              Coordinates.invoke(responseReader)},
            address = responseReader.readObject(RESPONSE_FIELDS[6]) { responseReader ->
              Address.invoke(responseReader)}

        )
      }
    }

      /**
       * Latitude and longitude are independently nullable, so a coordinates object can carry only
       * one of them.
       */
      data class Coordinates(
    val __typename: String,
    val latitude: Double?,
    val longitude: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], latitude)
      writer.writeDouble(RESPONSE_FIELDS[2], longitude)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("latitude", "latitude", null, true, null),
        ResponseField.forDouble("longitude", "longitude", null, true, null)
      )

        operator fun invoke(responseReader: ResponseReader): Coordinates = Coordinates(
            __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
            latitude =  responseReader.readDouble(RESPONSE_FIELDS[1]),
            longitude =  responseReader.readDouble(RESPONSE_FIELDS[2])
        )
      }
    }

      /**
       * The address fields come from AddressFragment, which is read from the same JSON object as
       * __typename rather than from a nested one.
       */
      data class Address(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields go into the same writer right after __typename, so the address stays a
      // flat object in the output.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val addressFragment: AddressFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(addressFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment returns null when the fragment does not apply, and the !! turns that case
         * into a NullPointerException.
         */
        operator fun invoke(responseReader: ResponseReader): Fragments = Fragments(
                addressFragment = responseReader.readFragment(RESPONSE_FIELDS[0]) { responseReader ->
              AddressFragment.invoke(responseReader) }!!
        )
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

        /**
         * Fragments.invoke gets the same reader as Address, so the fragment's fields are read at
         * the address level.
         */
        operator fun invoke(responseReader: ResponseReader): Address = Address(
            __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(responseReader)
        )
      }
    }

  companion object {
    /**
     * trimMargin removes everything up to each "|", and minify then collapses the whitespace. The
     * ${"$"} form puts in a literal $ that Kotlin would otherwise read as a string template. The
     * fragment definition is appended so the server can resolve ...AddressFragment. The selection
     * set must match the RESPONSE_FIELDS arrays above.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
    |query GetAllMachines(${"$"}input: MachinesInput!) {
    |  machines(input: ${"$"}input) {
    |    __typename
    |    id
    |    name
    |    imageUrl
    |    score
    |    unit {
    |      __typename
    |      id
    |      serialNumber
    |    }
    |    metadata {
    |      __typename
    |      vin
    |      productionYear
    |      category
    |      model
    |      brand
    |      vin
    |    }
    |    location {
    |      __typename
    |      lastSeen
    |      state
    |      radius
    |      direction
    |      coordinates {
    |        __typename
    |        latitude
    |        longitude
    |      }
    |      address {
    |        __typename
    |        ...AddressFragment
    |      }
    |    }
    |  }
    |}
    |fragment AddressFragment on Address {
    |  __typename
    |  streetAddress
    |  zipCode
    |  city
    |  country
    |}
    """.trimMargin()
    )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAllMachines"
    }
  }
}
