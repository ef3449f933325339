package com.calbenex.trackunitgo.apollo.type

/**
 * The kind of a machine event. rawValue is the schema's name for a value; UNKNOWN__ stands for any
 * name this build does not know.
 */
enum class MachineEventType {
  CAN_ERROR, FLUCTUATING_CAN_ERROR, MACHINE_FAULT, PRE_CHECK, DAMAGE_REPORT, ALERT,
  SERVICE_HOUR, SERVICE_HOUR2, SERVICE_KM, SERVICE_CALENDAR, SERVICE, UNKNOWN__;

  val rawValue: String get() = name

  companion object {
    @JvmStatic
    fun safeValueOf(rawValue: String): MachineEventType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
