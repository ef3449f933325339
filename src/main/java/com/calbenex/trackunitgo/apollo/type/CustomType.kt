package com.calbenex.trackunitgo.apollo.type

import com.apollographql.apollo.api.ScalarType

/**
 * The schema's custom scalars with the Java class each one is read into. DateTime needs an adapter
 * in the ScalarTypeAdapters a response is parsed with (services.DateTimeAdapter).
 */
enum class CustomType : ScalarType {
  DATETIME;

  override fun typeName() = "DateTime"

  override fun className() = "java.util.Date"
}
