package com.calbenex.trackunitgo.apollo.type

/**
 * The kind of value a machine insight reports. rawValue is the schema's name for a value; UNKNOWN__
 * stands for any name this build does not know.
 */
enum class MachineInsightType {
  OPERATING_HOURS, FUEL_LEVEL, FUEL_USED, ODOMETER, COOLANT_TEMPERATURE, ENGINE_RUNNING, UNKNOWN__;

  val rawValue: String get() = name

  companion object {
    @JvmStatic
    fun safeValueOf(rawValue: String): MachineInsightType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
