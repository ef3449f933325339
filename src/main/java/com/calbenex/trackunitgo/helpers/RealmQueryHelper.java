package com.calbenex.trackunitgo.helpers;

import io.realm.Realm;
import io.realm.RealmModel;

/** Access to the local store. */
public class RealmQueryHelper {

    /** A new instance; the caller closes it. */
    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    /** A detached copy of the first object whose field equals the value, or null when none does. */
    public static <T extends RealmModel> T findFirst(Class<T> cls, String field, int value) {
        try (Realm realm = getRealm()) {
            T found = realm.where(cls).equalTo(field, value).findFirst();
            return found == null ? null : realm.copyFromRealm(found);
        }
    }
}
