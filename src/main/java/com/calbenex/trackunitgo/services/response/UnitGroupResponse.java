package com.calbenex.trackunitgo.services.response;

import java.util.List;

/** A unit group or a unit category, as the backend lists them: its id, name and units' ids. */
public class UnitGroupResponse {
    private String id;
    private String name;
    private List<String> units;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getUnits() {
        return units;
    }
}
