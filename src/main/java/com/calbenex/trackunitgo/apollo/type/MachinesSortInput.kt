package com.calbenex.trackunitgo.apollo.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Sort order for machine lists. No field is set by this app, so the server's default order applies.
 * All instances are equal.
 */
class MachinesSortInput : InputType {
  override fun marshaller() = InputFieldMarshaller { }

  override fun equals(other: Any?) = other is MachinesSortInput

  override fun hashCode() = 0
}
