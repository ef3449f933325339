package com.calbenex.trackunitgo.services.response;

import com.calbenex.trackunitgo.services.response.models.ServicePayload;

import java.util.List;

/** A unit's services. */
public class GetUnitServicesResponse {
    private List<UnitService> list;

    public List<UnitService> getList() {
        return list;
    }

    /** A service with its due information, and whether it is overdue. */
    public static class UnitService extends ServicePayload {
        private boolean overdue;

        public boolean getOverdue() {
            return overdue;
        }
    }
}
