package com.calbenex.trackunitgo.helpers;

/** The name of a value sent with an analytics event. */
public enum AnalyticsParam {
    TU_DATA_LOADED_TYPE, TU_DATA_LOADED_VALUE, TU_NEARBY_RANGE
}
