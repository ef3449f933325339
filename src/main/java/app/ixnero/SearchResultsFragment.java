/*
 * Shows the machines matching a serialized SearchQuery, loaded from the local Realm store.
 * loadData builds a RealmMachine query on a background thread from the query's brands, types, free
 * text, year range and group or category units. It then attaches live-unit details by unit id and
 * passes the items to the adapter on the main-thread callback. The toolbar icon saves or deletes
 * the query through Realm. The floating button opens the units found by the last load. Tapping the
 * search bar reopens SearchActivity with the current query and finishes this screen shortly
 * afterwards.
 */
package app.ixnero;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.manitou.trackunitgo.R;
import com.calbenex.trackunitgo.activities.SearchActivity;
import com.calbenex.trackunitgo.helpers.Analytics;
import com.calbenex.trackunitgo.helpers.AnalyticsEvent;
import com.calbenex.trackunitgo.helpers.AnalyticsScreen;
import com.calbenex.trackunitgo.helpers.AsyncHelper;
import com.calbenex.trackunitgo.helpers.DialogHelper;
import com.calbenex.trackunitgo.helpers.EventNavigator;
import com.calbenex.trackunitgo.helpers.Localizer;
import com.calbenex.trackunitgo.helpers.PlaceholderHelper;
import com.calbenex.trackunitgo.helpers.RealmQueryHelper;
import com.calbenex.trackunitgo.services.models.SearchQuery;
import com.calbenex.trackunitgo.services.realm.models.RealmLiveUnit;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;
import com.calbenex.trackunitgo.services.realm.models.RealmSearchQuery;
import com.calbenex.trackunitgo.services.realm.models.RealmString;
import com.calbenex.trackunitgo.services.realm.models.RealmUnitCategory;
import com.calbenex.trackunitgo.services.realm.models.RealmUnitGroup;
import com.calbenex.trackunitgo.views.MachineCardView;
import com.calbenex.trackunitlib.widgets.CalbenexAdapter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Also receives scroll direction through BaseListFragment2.ScrollListener, to show and hide the
 * floating button.
 */
public class SearchResultsFragment extends BaseListFragment2<SearchResultsFragment.SearchResultItem> implements BaseListFragment2.ScrollListener {
    /**
     * Read from the arguments in onViewCreated; package-private so SaveSearchNameCallback can set
     * its saved flag.
     */
    SearchQuery searchQuery;
    private EditText searchField;
    private View fab;
    /**
     * Unit ids of the machines from the latest load; cleared when a load starts, filled by the
     * background task, and read when the floating button is clicked.
     */
    private HashSet<Integer> unitIds = new HashSet<>();

    @Override
    void onUnitUpdated(int unitId) {}

    /**
     * The "SEARCHQUERY" key is the one onViewCreated reads back and openSearch uses for the intent
     * extra.
     */
    public static SearchResultsFragment newInstance(SearchQuery searchQuery) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("SEARCHQUERY", searchQuery);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData(boolean clearPreviousData) {
        unitIds.clear();

        // Everything inside runs off the main thread. Any exception, including a failed parse of a
        // stored unit id, is sent to the callback's onError.
        AsyncHelper.runInBackground("search", emitter -> {
            List<SearchResultItem> results = new ArrayList<>();

            try (Realm realm = RealmQueryHelper.getRealm()) {
                // Starts by matching every machine; each filter below is added as another
                // condition that must also hold.
                RealmQuery<RealmMachine> query = realm.where(RealmMachine.class);

                if (searchQuery != null) {
                    String q = searchQuery.getQuery();

                    // Units belonging to the selected groups and categories
                    HashSet<Integer> unitIds = new HashSet<>();

                    for (String id : searchQuery.getGroups()) {
                        RealmUnitGroup group = realm.where(RealmUnitGroup.class).equalTo("id", id).findFirst();
                        // A group or category no longer stored adds no units.
                        RealmList<RealmString> units = group == null ? null : group.getUnits();
                        if (units != null) {
                            for (RealmString unit : units) {
                                // Unit ids are stored as strings; a non-numeric value throws
                                // NumberFormatException, which the catch below reports.
                                unitIds.add(Integer.parseInt(unit.getVal()));
                            }
                        }
                    }

                    for (String id : searchQuery.getCategories()) {
                        RealmUnitCategory category = realm.where(RealmUnitCategory.class).equalTo("id", id).findFirst();
                        RealmList<RealmString> units = category == null ? null : category.getUnits();
                        if (units != null) {
                            for (RealmString unit : units) {
                                unitIds.add(Integer.parseInt(unit.getVal()));
                            }
                        }
                    }

                    if (searchQuery.getBrands().size() > 0) {
                        String[] brands = new String[searchQuery.getBrands().size()];
                        brands = searchQuery.getBrands().toArray(brands);
                        // A machine qualifies if its brand equals any selected brand.
                        query.beginGroup().in("brand", brands).endGroup();
                    }

                    if (searchQuery.getTypes().size() > 0) {
                        String[] types = new String[searchQuery.getTypes().size()];
                        types = searchQuery.getTypes().toArray(types);
                        query.beginGroup().in("category", types).endGroup();
                    }

                    // The text matches when any of the six fields contains it, ignoring case; for
                    // example, "ab" matches a machine whose model or serial number contains "AB".
                    if (q != null && q.length() > 0) {
                        query.beginGroup();
                        query.contains("name", q, Case.INSENSITIVE);
                        query.or().contains("unitSerialNumber", q, Case.INSENSITIVE);
                        query.or().contains("model", q, Case.INSENSITIVE);
                        query.or().contains("brand", q, Case.INSENSITIVE);
                        query.or().contains("category", q, Case.INSENSITIVE);
                        query.or().contains("vin", q, Case.INSENSITIVE);
                        query.endGroup();
                    }

                    // Applied only when both years are positive; a single bound is ignored. The
                    // range runs from the start of January 1 of fromYear to 23:59:59 on December
                    // 31 of toYear, so equal years cover one whole year.
                    if (searchQuery.getFromYear() > 0 && searchQuery.getToYear() > 0) {

                        Calendar start = Calendar.getInstance();
                        start.set(searchQuery.getFromYear(), Calendar.JANUARY, 1, 0, 0, 0);
                        start.set(Calendar.MILLISECOND, 0);

                        Calendar end = Calendar.getInstance();
                        end.set(searchQuery.getToYear(), Calendar.DECEMBER, 31, 23, 59, 59);

                        query.beginGroup();
                        query.between("productionDate", start.getTime(), end.getTime());
                        query.endGroup();
                    }

                    // An empty set adds no unit condition, whether no groups or categories were
                    // chosen or none resolved to stored units.
                    if (unitIds.size() > 0) {
                        query.in("unitId", unitIds.toArray(new Integer[unitIds.size()]));
                    }
                }

                // Copied out of Realm because the Realm instance closes at the end of this try
                // block; the name sort sets the display order.
                List<RealmMachine> machines = realm.copyFromRealm(query.sort("name").findAll());

                List<String> searchIds = new ArrayList<>();

                for (RealmMachine machine : machines) {
                    searchIds.add(String.valueOf(machine.getUnitId()));
                    // Inside the lambda, this is the fragment, so this call fills the field the
                    // floating button reads, not the local set above.
                    this.unitIds.add(machine.getUnitId());
                }

                String[] ids = new String[searchIds.size()];
                ids = searchIds.toArray(ids);

                // Keyed by the live unit's id string, which is matched against
                // String.valueOf(unitId) below.
                HashMap<String, RealmLiveUnit> liveUnits = new HashMap<>();

                // Realm takes no empty value list, so no match means no live units to look up.
                List<RealmLiveUnit> realmLiveUnits = ids.length == 0 ? new ArrayList<>() : realm.where(RealmLiveUnit.class).in("id", ids).findAll();

                for (RealmLiveUnit realmLiveUnit : realmLiveUnits) {
                    liveUnits.put(realmLiveUnit.getId(), realmLiveUnit);
                }

                // One item per machine, in name order. Machines with no live unit keep null
                // address, distance and state.
                for (RealmMachine machine : machines) {
                    SearchResultItem item = new SearchResultItem(machine.getMachineId(), machine.getUnitId(), machine.getName(), machine.getBrand(), machine.getModel(), machine.getCategory(), machine.getLinkImage());

                    RealmLiveUnit liveUnit = liveUnits.get(String.valueOf(machine.getUnitId()));

                    if (liveUnit != null) {
                        item.setLiveDetails(liveUnit.getAddressCity(), liveUnit.getDistance(), liveUnit.getUnitState(), liveUnit.getHeading());
                    }

                    results.add(item);
                }

                // Emits the whole list once, then completes.
                emitter.onNext(results);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, new AsyncHelper.Callback<List<SearchResultItem>>() {
            @Override
            public void onNext(List<SearchResultItem> result) {
                // Skips UI work if the fragment was detached while the background query ran.
                if (isAdded()) {
                    // Shows the "all" label unless the query has non-empty text, in which case
                    // that text replaces it.
                    searchField.setText(getString(R.string.search_results_search_bar_all));

                    if (searchQuery != null && !TextUtils.isEmpty(searchQuery.getQuery())) {
                        searchField.setText(searchQuery.getQuery());
                    }

                    // The floating button is hidden when nothing matched.
                    fab.setVisibility(result.size() > 0 ? View.VISIBLE : View.GONE);

                    TextView titleText = rootView.findViewById(R.id.item_header_title);
                    TextView amountText = rootView.findViewById(R.id.item_header_amount);

                    titleText.setText(Localizer.getInstance().getString(R.string.search_results_title));
                    amountText.setText(String.valueOf(result.size()));

                    onDataLoaded(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isAdded()) {
                    Timber.e(e);
                    // A failed search shows the placeholder with the offline flag set.
                    showEmptyState(true, true);
                }
            }
        });
    }

    @Override
    protected void showEmptyState(boolean empty, boolean offline) {
        if (emptyStateView != null) {
            if (empty) {
                ((ImageView) emptyStateView.findViewById(R.id.noDataIcon)).setImageDrawable(PlaceholderHelper.getIcon(offline, R.drawable.icon_no_search_results));
                ((TextView) emptyStateView.findViewById(R.id.noDataText)).setText(PlaceholderHelper.getText(offline, Localizer.getInstance().getString(R.string.search_no_results_placeholder_title), Localizer.getInstance().getString(R.string.search_no_results_placeholder_body)));
            }

            emptyStateView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Binds each card from the item's fields; distance, city and state may be null when no
        // live unit matched.
        adapter = new CalbenexAdapter<>(new ArrayList<>(), R.layout.card_item_machine, (holder, model, position, payloads) -> {
            MachineCardView cardView = (MachineCardView) holder.itemView;

            cardView.bindSearchResult(region, model.machineId, model.name, model.brand, model.category, model.model, model.linkImage, model.distance, model.addressCity, model.unitState);

            cardView.setOnClickListener(v -> {
                // Ignores taps once context is null.
                if (context != null) {
                    Analytics.trackEvent(AnalyticsScreen.SearchResults, AnalyticsEvent.MachineClicked);
                    EventNavigator.openMachine(context, model.unitId);
                }
            });
        });

        return inflater.inflate(R.layout.fragment_search_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(v -> {
            // Reads the field at click time, so it opens the units from the latest completed load.
            EventNavigator.openUnits(getContext(), this.unitIds);
        });

        searchField = view.findViewById(R.id.search_field);

        view.findViewById(R.id.searchContainer).setOnClickListener(v -> {
            openSearch();
        });

        view.findViewById(R.id.leftButton).setOnClickListener(v -> {
            closeScreen();
        });

        // Must run before the saved-search handlers below, which read searchQuery.
        searchQuery = (SearchQuery) getArguments().getSerializable("SEARCHQUERY");

        // Built once per view. Both the save callback and the delete transaction use this same
        // object.
        final RealmSearchQuery qry = new RealmSearchQuery(searchQuery);
        final ImageView saveSearchIcon = view.findViewById(R.id.saved_search_icon);
        saveSearchIcon.setVisibility(View.VISIBLE);
        saveSearchIcon.setOnClickListener(v -> {
            // Unsaved queries ask for a name first; the insert happens in SaveSearchNameCallback
            // after input.
            if (!searchQuery.isSavedSearch()) {
                DialogHelper.showInputDialog(getContext(), getString(R.string.search_results_add_favorite_title), getString(R.string.search_results_add_favorite_message), getString(R.string.search_results_add_favorite_no_action), getString(R.string.search_results_add_favorite_yes_action), new SaveSearchNameCallback(this, qry, saveSearchIcon));
            } else {
                // The try-with-resources closes the Realm instance after the delete transaction
                // runs.
                try (Realm realm = RealmQueryHelper.getRealm()) {
                    realm.executeTransaction(new DeleteSavedSearchTransaction(this, qry));
                }

                saveSearchIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.toolbar_save_search_unchecked));
                searchQuery.setIsSavedSearch(false);
            }
        });

        // The initial icon reflects whether the query arrived already saved.
        saveSearchIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), searchQuery.isSavedSearch() ? R.drawable.toolbar_saved_search : R.drawable.toolbar_save_search_unchecked));
    }

    /**
     * Reopens the search screen with the current query, using three shared elements paired by
     * transition name.
     */
    private void openSearch() {
        Intent intent = new Intent(context, SearchActivity.class);

        if (searchQuery != null) {
            intent.putExtra("SEARCHQUERY", searchQuery);
        }

        Pair<View, String> pair1 = Pair.create(rootView.findViewById(R.id.ivSearchFieldIcon), "searchFieldIcon");
        Pair<View, String> pair2 = Pair.create(rootView.findViewById(R.id.rlSearchFieldBackground), "searchFieldBackground");
        Pair<View, String> pair3 = Pair.create(rootView.findViewById(R.id.search_field), "searchField");

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair1, pair2, pair3);
        startActivity(intent, options.toBundle());

        // This screen finishes 1 s after the new activity starts, so the shared-element transition
        // can run first.
        AsyncHelper.runDelayed(1000, () -> closeScreen());
    }

    /**
     * The null check covers a delayed call that arrives after the fragment has left its activity.
     */
    private void closeScreen() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onScroll(boolean scrolledDown) {
        if (fab != null) {
            if ((scrolledDown) && (fab.getVisibility() == View.VISIBLE)) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
                fab.setAnimation(animation);
                fab.setVisibility(View.GONE);
            }

            if ((!scrolledDown) && (fab.getVisibility() == View.GONE)) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                fab.setAnimation(animation);
                fab.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds one result row: catalogue fields from RealmMachine, plus optional live fields from
     * RealmLiveUnit.
     */
    public static class SearchResultItem {
        private int machineId;
        private int unitId;
        private String name;
        private String brand;
        private String model;
        private String category;
        private String linkImage;
        private String addressCity;
        /**
         * Boxed so a machine without live data can carry null instead of a distance.
         */
        private Double distance;
        private String unitState;

        public SearchResultItem(int machineId, int unitId, String name, String brand, String model, String category, String linkImage) {
            this.machineId = machineId;
            this.unitId = unitId;
            this.name = name;
            this.brand = brand;
            this.model = model;
            this.category = category;
            this.linkImage = linkImage;
        }

        /**
         * Called only when a matching live unit exists; otherwise these fields stay null.
         */
        void setLiveDetails(String addressCity, Double distance, String unitState, Integer heading) {
            this.addressCity = addressCity;
            this.distance = distance;
            this.unitState = unitState;
        }
    }
}
