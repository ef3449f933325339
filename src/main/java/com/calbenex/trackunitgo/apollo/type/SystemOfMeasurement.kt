package com.calbenex.trackunitgo.apollo.type

/**
 * The measurement system insight values are given in; rawValue is the schema's name for a value.
 * UNKNOWN__ stands for any name this build does not know.
 */
enum class SystemOfMeasurement {
  SI, US, UNKNOWN__;

  val rawValue: String get() = name
}
