package com.calbenex.trackunitgo.services.response;

/** A machine's rental: its status, for example "ON_RENT". */
public class RentalInfoResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
