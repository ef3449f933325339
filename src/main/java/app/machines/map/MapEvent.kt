package app.machines.map

import com.calbenex.trackunitgo.apollo.type.MachineEventType
import java.util.Date

/** The types of a machine event as the map queries answer it; EventRowHelper.bindEvent draws one. */
object MapEvent {
    class Event(
        val eventId: Int,
        val type: MachineEventType?,
        val timeOn: Date?,
        val criticality: Criticality?,
        val state: State?,
        val description: String?,
        val status: Status?,
    )

    class Status(val dismissed: Boolean?)

    enum class Criticality {
        LOW, MEDIUM, CRITICAL, NONE;

        val rawValue: String get() = name
    }

    enum class State {
        OPEN, ACTIVATED, EDITED, DISMISSED, RESOLVED;

        val rawValue: String get() = name
    }
}
