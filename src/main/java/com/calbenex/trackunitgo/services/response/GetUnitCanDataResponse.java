package com.calbenex.trackunitgo.services.response;

import java.util.List;

/** A unit's live CAN readings. */
public class GetUnitCanDataResponse {
    private List<CanData> list;

    public List<CanData> getList() {
        return list;
    }
}
