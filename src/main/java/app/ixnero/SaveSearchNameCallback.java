/*
 * Dialog input callback that saves a search under the entered name: it inserts the
 * RealmSearchQuery in one Realm transaction, then switches the toolbar icon and marks the
 * fragment's SearchQuery as saved.
 */
package app.ixnero;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.manitou.trackunitgo.R;
import com.calbenex.trackunitgo.helpers.DialogHelper;
import com.calbenex.trackunitgo.helpers.RealmQueryHelper;
import com.calbenex.trackunitgo.services.realm.models.RealmSearchQuery;

import io.realm.Realm;

class SaveSearchNameCallback implements DialogHelper.InputCallback {
    final SearchResultsFragment fragment;
    final RealmSearchQuery query;
    final ImageView imageView;

    SaveSearchNameCallback(SearchResultsFragment fragment, RealmSearchQuery query, ImageView imageView) {
        this.fragment = fragment;
        this.query = query;
        this.imageView = imageView;
    }

    @Override
    public void onInput(String name) {
        // Set before the insert so the stored row carries the name.
        query.setName(name);

        try (Realm realm = RealmQueryHelper.getRealm()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insert(query);
                }
            });
        }

        imageView.setImageDrawable(ContextCompat.getDrawable(fragment.getContext(), R.drawable.toolbar_saved_search));
        // Marks the query as saved, so the fragment's next icon click takes the delete branch.
        fragment.searchQuery.setIsSavedSearch(true);
    }
}
