/*
 * Names the user actions and data loads that screens report through Analytics. The log line shows
 * each constant's name, since this enum does not override toString.
 */
package com.calbenex.trackunitgo.helpers;

/** What the user did or what happened, for Analytics. */
public enum AnalyticsEvent {
    DataLoaded, IxneRoMetadataClicked, IxneRoAcknowledgeReleaseClicked, AcknowledgeReleaseCancelClicked,
    AcknowledgeReleaseOkClicked, IxneRoAcknowledgeClicked, AcknowledgeSubmitClicked, AcknowledgeCancelClicked,
    DamageReportCreateClicked, MachineClicked, FleetHomeNearbyRangeChanged, IxneRoServiceClicked,
    IxneRoLiveServicesPaneClicked, IxneRoLiveAlarmsPaneClicked, IxneRoSensorsClicked, MapToggled,
    MachineDirectionsClicked, IxneRoTimelineClicked, IxneRoEfficiencyClicked, IxneRoNotesClicked
}
