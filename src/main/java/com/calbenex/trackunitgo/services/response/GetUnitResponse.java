package com.calbenex.trackunitgo.services.response;

import java.util.Map;

/**
 * A unit's details: its machine's image, the day's timeline, working and running time in seconds,
 * running and idle share in percent, the unit type with its total, the note, and the input and
 * output readings by key (for example "temperature1").
 */
public class GetUnitResponse {
    private boolean canEdit;
    private Machine machine;
    private Timeline timeline;
    private long working_time;
    private long running_time;
    private double running_percentage;
    private double idle_percentage;
    private String unit_type;
    private double total;
    private String note;
    private Map<String, InputOutputValue> inputOutputValues;

    public boolean isCanEdit() {
        return canEdit;
    }

    public Machine getMachine() {
        return machine;
    }

    public Timeline getTimeline() {
        return timeline;
    }

    public long getWorking_time() {
        return working_time;
    }

    public long getRunning_time() {
        return running_time;
    }

    public double getRunning_percentage() {
        return running_percentage;
    }

    public double getIdle_percentage() {
        return idle_percentage;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public double getTotal() {
        return total;
    }

    public String getNote() {
        return note;
    }

    /** The reading under the key, or null when the unit has none. */
    public InputOutputValue getTemperatureValue(String key) {
        return inputOutputValues == null ? null : inputOutputValues.get(key);
    }

    public static class Machine {
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }

    /** The start of the unit's day, ISO-8601 text. */
    public static class Timeline {
        private String start_time;

        public String getStart_time() {
            return start_time;
        }
    }

    /** One reading: field is its label, value its text. */
    public static class InputOutputValue {
        private String field;
        private String value;

        public String getField() {
            return field;
        }

        public String getValue() {
            return value;
        }
    }
}
