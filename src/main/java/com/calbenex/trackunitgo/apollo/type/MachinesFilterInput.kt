package com.calbenex.trackunitgo.apollo.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Filters for machine lists. A null radiusKm is left out, so no radius applies.
 */
data class MachinesFilterInput(val radiusKm: Int?) : InputType {
  override fun marshaller() = InputFieldMarshaller { writer ->
    if (radiusKm != null) writer.writeInt("radiusKm", radiusKm)
  }
}
