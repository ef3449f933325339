package com.calbenex.trackunitgo.services.response;

/** A machine's battery: its charge in percent and its voltage. */
public class BatteryStatusResponse {
    private int level;
    private double voltage;

    public int getLevel() {
        return level;
    }

    public double getVoltage() {
        return voltage;
    }
}
