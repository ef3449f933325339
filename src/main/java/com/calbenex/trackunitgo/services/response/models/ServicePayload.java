package com.calbenex.trackunitgo.services.response.models;

/**
 * A service and when it is due: at interval (in unit, for example "h" or "km", against
 * currentValue) or on dueDate (ISO-8601 text) for calendar services. Payload of service events
 * (codes 3 to 6 and 12).
 */
public class ServicePayload {
    private String serviceName;
    private Double interval;
    private Double currentValue;
    private String unit;
    private String dueDate;

    public String getServiceName() {
        return serviceName;
    }

    public Double getInterval() {
        return interval;
    }

    public Double getCurrentValue() {
        return currentValue;
    }

    public String getUnit() {
        return unit;
    }

    public String getDueDate() {
        return dueDate;
    }
}
