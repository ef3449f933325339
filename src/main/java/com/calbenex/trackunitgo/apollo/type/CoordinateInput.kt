package com.calbenex.trackunitgo.apollo.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * A position in degrees, sent as the coordinates variable.
 */
data class CoordinateInput(val latitude: Double, val longitude: Double) : InputType {
  override fun marshaller() = InputFieldMarshaller { writer ->
    writer.writeDouble("latitude", latitude)
    writer.writeDouble("longitude", longitude)
  }
}
