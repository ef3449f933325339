/*
 * Every tracking call ends in trackWithParams, which writes the screen, event and parameters to
 * Timber at info level. The other three methods only forward, with an empty map where no
 * parameters are given.
 */
package com.calbenex.trackunitgo.helpers;

import java.util.Collections;
import java.util.Map;

import timber.log.Timber;

/** Analytics is a service that is not rebuilt here: each event is written to the log. */
public final class Analytics {

    private Analytics() {
    }

    public static void track(AnalyticsScreen screen, AnalyticsEvent event) {
        // The immutable empty map prints as {} in the log line.
        trackWithParams(screen, event, Collections.emptyMap());
    }

    public static void trackEvent(AnalyticsScreen screen, AnalyticsEvent event) {
        track(screen, event);
    }

    public static void trackWithParams(AnalyticsScreen screen, AnalyticsEvent event, Map<AnalyticsParam, String> params) {
        Timber.i("Analytics %s %s %s", screen, event, params);
    }

    public static void trackEventWithParams(AnalyticsScreen screen, AnalyticsEvent event, Map<AnalyticsParam, String> params) {
        trackWithParams(screen, event, params);
    }
}
