package com.calbenex.trackunitgo.services.response;

/**
 * A unit's acknowledgement: who holds it, from when (created) until when (expire), both ISO-8601
 * text, and the comment (description).
 */
public class AcknowledgeUnitResponse {
    private String created;
    private String expire;
    private int userId;
    private String userName;
    private String description;

    public String getCreated() {
        return created;
    }

    public String getExpire() {
        return expire;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDescription() {
        return description;
    }
}
