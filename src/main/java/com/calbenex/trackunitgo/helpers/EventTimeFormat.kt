package com.calbenex.trackunitgo.helpers

import java.util.Date

/** The time a map event came on, as an event row shows it; "" when there is none. */
fun Date?.formatEventTime(): CharSequence = this?.let { DateFormatter.formatMillis(it.time) } ?: ""

/** The ISO-8601 time an event from the REST API came on, as an event row shows it; "" when there is none. */
fun String?.formatResponseTime(): CharSequence = DateFormatter.parse(this)?.let { DateFormatter.formatMillis(it.millis) } ?: ""
