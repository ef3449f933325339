package com.calbenex.trackunitgo.services.response;

import com.calbenex.trackunitgo.services.response.models.Alert;
import com.calbenex.trackunitgo.services.response.models.CanError;
import com.calbenex.trackunitgo.services.response.models.DamageReport;
import com.calbenex.trackunitgo.services.response.models.FailedPrecheck;
import com.calbenex.trackunitgo.services.response.models.ServicePayload;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * One event of a unit. type is the numeric event code; data is its payload, of the class the code
 * names (see Deserializer). itemType is not part of the JSON: the events list sets it to tell rows
 * (1) from headers (0).
 */
public class EventResponse {
    private int eventId;
    private int type;
    private String timeOn;
    private String criticality = "";
    private String description;
    private boolean dismissed;
    private Object data;
    private transient int itemType;

    public int getEventId() {
        return eventId;
    }

    public int getType() {
        return type;
    }

    public String getTimeOn() {
        return timeOn;
    }

    public String getCriticality() {
        return criticality;
    }

    public String getDescription() {
        return description;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public Object getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Reads an event and its payload by type code: 1 DamageReport, 2 FailedPrecheck, 3 to 6 and 12
     * ServicePayload, 7, 8 and 10 CanError, 9 Alert. Other codes keep the payload as plain JSON
     * values.
     */
    public static class Deserializer implements JsonDeserializer<EventResponse> {
        private static final Gson PLAIN = new Gson();

        @Override
        public EventResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            EventResponse event = PLAIN.fromJson(json, EventResponse.class);
            Class<?> dataClass = dataClass(event.type);
            if (dataClass != null) {
                event.data = context.deserialize(json.getAsJsonObject().get("data"), dataClass);
            }
            return event;
        }

        private static Class<?> dataClass(int type) {
            switch (type) {
                case 1:
                    return DamageReport.class;
                case 2:
                    return FailedPrecheck.class;
                case 3: case 4: case 5: case 6: case 12:
                    return ServicePayload.class;
                case 7: case 8: case 10:
                    return CanError.class;
                case 9:
                    return Alert.class;
                default:
                    return null;
            }
        }
    }
}
