// Stands in for Realm Java's RealmResults for this project's code on the JVM; it is not Realm.
package io.realm;

import java.util.ArrayList;

/** The rows a query found, in the store itself (not copies). */
public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /** Deletes the row at this position from the store and from these results. */
    public void deleteFromRealm(int location) {
        realm.checkInTransaction();
        Realm.delete(remove(location));
    }
}
