package app.ixnero;

import com.calbenex.trackunitgo.services.realm.models.RealmSearchQuery;

import io.realm.Realm;

/** Deletes the stored search that has the given search's name and text. */
class DeleteSavedSearchTransaction implements Realm.Transaction {
    private final RealmSearchQuery query;

    DeleteSavedSearchTransaction(SearchResultsFragment fragment, RealmSearchQuery query) {
        this.query = query;
    }

    @Override
    public void execute(Realm realm) {
        realm.where(RealmSearchQuery.class).equalTo("name", query.getName()).equalTo("query", query.getQuery()).findAll().deleteAllFromRealm();
    }
}
