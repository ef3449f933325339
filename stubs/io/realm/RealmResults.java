// Stands in for Realm Java's RealmResults for this project's code on the JVM; it is not Realm.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** The rows a query found, in the store itself (not copies). */
public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /** Deletes these rows from the store; true when there were any. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean any = !isEmpty();
        Realm.delete(this);
        clear();
        return any;
    }

    /** Deletes the row at this position from the store and from these results. */
    public void deleteFromRealm(int location) {
        realm.checkInTransaction();
        Realm.delete(List.of(remove(location)));
    }
}
