/*
 * Keeps a unit's live state in Realm. The five-argument constructor sets every field, and the
 * class's own methods never change a field afterwards. Distance and heading are boxed, so they can
 * hold null.
 */
package com.calbenex.trackunitgo.services.realm.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A unit's last known whereabouts; id is the unit id as text, distance in km. */
public class RealmLiveUnit extends RealmObject {
    /**
     * Realm keeps id unique among stored RealmLiveUnit objects.
     */
    @PrimaryKey
    private String id;
    private String addressCity;
    private Double distance;
    private String unitState;
    private Integer heading;

    public RealmLiveUnit() {
    }

    public RealmLiveUnit(String id, String addressCity, Double distance, String unitState, Integer heading) {
        this.id = id;
        this.addressCity = addressCity;
        this.distance = distance;
        this.unitState = unitState;
        this.heading = heading;
    }

    public String getId() {
        return id;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public Double getDistance() {
        return distance;
    }

    public String getUnitState() {
        return unitState;
    }

    public Integer getHeading() {
        return heading;
    }
}
