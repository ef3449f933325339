package app.ixnero;

import com.calbenex.trackunitgo.services.realm.models.RealmSearchQuery;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Deletes the stored search that the given search is: the same text, filters and years, and the
 * same name when the given search has one (a screen reopened with a saved search knows no name).
 */
class DeleteSavedSearchTransaction implements Realm.Transaction {
    private final RealmSearchQuery query;

    DeleteSavedSearchTransaction(SearchResultsFragment fragment, RealmSearchQuery query) {
        this.query = query;
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery<RealmSearchQuery> stored = realm.where(RealmSearchQuery.class);
        if (query.getName() != null) {
            stored.equalTo("name", query.getName());
        }
        RealmResults<RealmSearchQuery> found = stored.findAll();
        for (int i = found.size() - 1; i >= 0; i--) {
            if (found.get(i).isSameSearch(query)) {
                found.deleteFromRealm(i);
            }
        }
    }
}
