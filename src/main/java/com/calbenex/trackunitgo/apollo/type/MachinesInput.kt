package com.calbenex.trackunitgo.apollo.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Input of the machines list. No field is set by this app, so all machines are returned. All
 * instances are equal.
 */
class MachinesInput : InputType {
  override fun marshaller() = InputFieldMarshaller { }

  override fun equals(other: Any?) = other is MachinesInput

  override fun hashCode() = 0
}
