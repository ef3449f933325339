package com.calbenex.trackunitgo.apollo.type

/**
 * Whether a machine is moving, idle or stopped where it was last seen. rawValue is the schema's
 * name for a value; UNKNOWN__ stands for any name this build does not know.
 */
enum class MachineLocationState {
  MOVING, IDLE, STOPPED, UNKNOWN__;

  val rawValue: String get() = name

  companion object {
    @JvmStatic
    fun safeValueOf(rawValue: String): MachineLocationState =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
