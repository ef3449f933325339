package com.calbenex.trackunitgo.apollo.type

/**
 * The unit of an insight value. rawValue is the schema's name for a value; UNKNOWN__ stands for any
 * name this build does not know.
 */
enum class UnitOfMeasurement {
  HOURS, PERCENT, LITERS, GALLONS, KILOMETERS, MILES, CELSIUS, FAHRENHEIT, UNKNOWN__;

  val rawValue: String get() = name

  companion object {
    @JvmStatic
    fun safeValueOf(rawValue: String): UnitOfMeasurement =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
