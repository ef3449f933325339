package com.calbenex.trackunitgo.services.realm.models;

import io.realm.RealmObject;

/** A string in a stored list (Realm lists hold objects). */
public class RealmString extends RealmObject {
    private String val;

    public RealmString() {
    }

    public RealmString(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }
}
