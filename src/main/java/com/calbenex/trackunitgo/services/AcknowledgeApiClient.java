package com.calbenex.trackunitgo.services;

import com.calbenex.trackunitgo.helpers.UserSession;
import com.calbenex.trackunitgo.services.response.AcknowledgeUnitResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;

/**
 * A unit's acknowledgement: read, add (by the session's user) and release. Answers arrive on the
 * main thread; a non-2xx answer (for example no acknowledgement to read or release) reaches
 * onResponse as unsuccessful.
 */
public class AcknowledgeApiClient {
    private static final AcknowledgeApiClient INSTANCE = new AcknowledgeApiClient();

    public static AcknowledgeApiClient getInstance() {
        return INSTANCE;
    }

    public void getAcknowledgeUnit(int unitId, Callback<AcknowledgeUnitResponse> callback) {
        BackendClient.api().acknowledgement(unitId).enqueue(callback);
    }

    /** expire is the end of the acknowledgement as DateFormatter.formatForApi gives it. */
    public void addAcknowledgeUnit(int unitId, String expire, String comment, Callback<Void> callback) {
        Map<String, String> body = new HashMap<>();
        body.put("userId", UserSession.getUserId());
        body.put("expire", expire);
        body.put("comment", comment);
        BackendClient.api().acknowledge(unitId, body).enqueue(callback);
    }

    public void unAcknowledgeUnit(int unitId, Callback<Void> callback) {
        BackendClient.api().releaseAcknowledgement(unitId).enqueue(callback);
    }
}
