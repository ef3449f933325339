package com.calbenex.trackunitgo.services.response.models;

/** A CAN bus error (codes 7, 8 and 10); every field may be missing. */
public interface ICanError {
    Integer getSourceAddress();

    Integer getSuspectParameterNumber();

    Integer getFailureModeIdentifier();

    String getFaultCode();
}
