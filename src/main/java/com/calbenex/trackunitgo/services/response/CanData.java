package com.calbenex.trackunitgo.services.response;

/** One reading: its label (key), its value as text and its unit. */
public class CanData {
    private String key;
    private String value;
    private String unit;

    public CanData(String key, String value, String unit) {
        this.key = key;
        this.value = value;
        this.unit = unit;
    }

    /** A reading without a value is not shown. */
    public boolean isValid() {
        return value != null && !value.isEmpty();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
