/*
 * Stores a unit category in Realm, keyed by a unique id, with its unit ids wrapped as RealmString
 * values.
 */
package com.calbenex.trackunitgo.services.realm.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A named category of units; units holds their ids as text. */
public class RealmUnitCategory extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
    private RealmList<RealmString> units;

    public RealmUnitCategory() {
    }

    public RealmUnitCategory(String id, String name, RealmList<RealmString> units) {
        this.id = id;
        this.name = name;
        this.units = units;
    }

    /**
     * Returns the held list itself, not a copy, so changes to it change this category; it is null
     * after the empty constructor.
     */
    public RealmList<RealmString> getUnits() {
        return units;
    }
}
