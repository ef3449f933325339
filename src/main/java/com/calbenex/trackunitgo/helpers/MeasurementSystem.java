package com.calbenex.trackunitgo.helpers;

/** The user's system of units: US (miles, °F) or SI (km, °C). */
public enum MeasurementSystem {
    US, SI
}
