/*
 * EventResponse's deserializer fills this from an event's data object for codes 7, 8 and 10. Boxed
 * fields let an absent JSON value stay null rather than become 0.
 */
package com.calbenex.trackunitgo.services.response.models;

/** Payload of a CAN error, fluctuating CAN error or machine fault event. */
public class CanError implements ICanError {
    private Integer sourceAddress;
    private Integer suspectParameterNumber;
    private Integer failureModeIdentifier;
    private String faultCode;

    @Override
    public Integer getSourceAddress() {
        return sourceAddress;
    }

    @Override
    public Integer getSuspectParameterNumber() {
        return suspectParameterNumber;
    }

    @Override
    public Integer getFailureModeIdentifier() {
        return failureModeIdentifier;
    }

    @Override
    public String getFaultCode() {
        return faultCode;
    }
}
