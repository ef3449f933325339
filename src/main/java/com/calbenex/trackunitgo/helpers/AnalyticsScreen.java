package com.calbenex.trackunitgo.helpers;

/** The screen an analytics event happened on. */
public enum AnalyticsScreen {
    IxneRo, Acknowledge, SearchResults, FleetHomeNearbyPane
}
