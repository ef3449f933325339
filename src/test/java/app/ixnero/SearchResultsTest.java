/*
 * Exercises SearchActivity's results for a SearchQuery passed in the launching Intent under
 * "SEARCHQUERY". Most tests seed Realm directly with store, after emptyStore has reset it. Others
 * run the app's fleet sync against the test backend and wait until machines, groups and categories
 * are stored. search builds the activity and polls until the header count is filled in, and
 * results are compared as the text lines of each card. The last test saves the query as a
 * RealmSearchQuery through the toolbar icon's dialog and then deletes it again.
 */
package app.ixnero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbenex.trackunitgo.FleetApplication;
import com.calbenex.trackunitgo.activities.SearchActivity;
import com.calbenex.trackunitgo.services.models.SearchQuery;
import com.calbenex.trackunitgo.services.realm.models.RealmLiveUnit;
import com.calbenex.trackunitgo.services.realm.models.RealmMachine;
import com.calbenex.trackunitgo.services.realm.models.RealmSearchQuery;
import com.calbenex.trackunitgo.services.realm.models.RealmUnitCategory;
import com.calbenex.trackunitgo.services.realm.models.RealmUnitGroup;
import com.manitou.trackunitgo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import io.realm.Realm;
import io.realm.RealmModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import testutil.TestBackend;

/** The search results screen over machines, live units, groups and categories in the local store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchResultsTest {
    @Rule
    public final TestBackend backend = new TestBackend();

    private SearchActivity activity;

    @Before
    public void emptyStore() {
        // Each test starts from an empty store, so stored counts such as the 8 machines awaited in
        // sync cannot include objects left by another test.
        Realm.reset();
    }

    private static void store(RealmModel... objects) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // All objects go in as one transaction, and try-with-resources closes the instance
            // afterwards.
            realm.executeTransaction(r -> Arrays.stream(objects).forEach(r::insert));
        }
    }

    private static RealmMachine machine(int unitId, String name, String brand, GregorianCalendar made) {
        // The unit id doubles as the machine id and seeds the serial, model and other strings. The
        // model "M" + unitId is what the second card line shows after the brand, for example "Acme
        // M3" for unit 3. made.getTime() supplies the date that the year filter checks.
        return new RealmMachine(unitId, unitId, "S" + unitId, name, "M" + unitId, brand, "Loader", "V" + unitId,
                made.getTime(), null, 0.5);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the app's fleet sync against the stand-in and waits until machines, groups and categories are stored. */
    private static void sync() {
        ((FleetApplication) RuntimeEnvironment.getApplication()).syncFleet();
        // The wait ends only when all three are present: exactly 8 machines plus at least one
        // group and one category, as the backend's data supplies. Each check opens its own default
        // instance.
        TestBackend.await(() -> Realm.getDefaultInstance().where(RealmMachine.class).findAll().size() == 8
                && Realm.getDefaultInstance().where(RealmUnitGroup.class).findFirst() != null
                && Realm.getDefaultInstance().where(RealmUnitCategory.class).findFirst() != null);
    }

    /** Opens the screen for the query and waits for its first results. */
    private void search(SearchQuery query) {
        activity = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("SEARCHQUERY", query)).setup().get();
        // item_header_amount stays empty until the first result set is counted, so any text,
        // including "0", marks the first load as done.
        TestBackend.await(() -> !text(R.id.item_header_amount).isEmpty());
    }

    /** Each card's lines joined with "|". */
    private List<String> cards() {
        ViewGroup list = activity.findViewById(R.id.recyclerview);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) list.getChildAt(i);
            StringBuilder lines = new StringBuilder();
            for (int j = 0; j < card.getChildCount(); j++) {
                // The "|" goes before every line after the first, so an empty last line still
                // leaves a trailing "|", as in "Loader A|Acme M3|Loader|".
                lines.append(j == 0 ? "" : "|").append(((TextView) card.getChildAt(j)).getText());
            }
            cards.add(lines.toString());
        }
        return cards;
    }

    private List<String> names() {
        // split takes a regex, hence the escaped pipe; element 0 is the card's first line, the
        // machine name.
        return cards().stream().map(card -> card.split("\\|")[0]).collect(Collectors.toList());
    }

    @Test
    public void textMatchesBrandIgnoringCaseSortedByNameWithLiveDetails() {
        // GregorianCalendar months count from 0, so (2018, 3, 1) is 1 April 2018.
        GregorianCalendar made = new GregorianCalendar(2018, 3, 1);
        store(machine(1, "Loader B", "ACME", made), machine(2, "Crane", "Borg", made), machine(3, "Loader A", "Acme", made),
                new RealmLiveUnit("1", "Lyon", 12.34, "MOVING", 90));
        SearchQuery query = new SearchQuery();
        // Lower-case "acme" matches both "ACME" and "Acme" but not "Borg", giving 2 results, and
        // sorting by name puts Loader A first.
        query.setQuery("acme");
        search(query);

        assertEquals("2", text(R.id.item_header_amount));
        assertEquals("Search results", text(R.id.item_header_title));
        assertEquals("acme", text(R.id.search_field));
        assertEquals(Arrays.asList("Loader A|Acme M3|Loader|", "Loader B|ACME M1|Loader|12.3 km · Lyon · MOVING"), cards());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());

        ((ViewGroup) activity.findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("UNIT_ID", 0));
    }

    @Test
    public void brandAndYearFiltersBothApplyFromTheFirstInstantOfTheFirstYear() {
        // The dates straddle the year bounds. 1 Jan 2015 00:00 is the first instant and is
        // included; 31 Dec 2014 23:00 is an hour earlier and is excluded; 31 Dec 2016 noon is
        // still inside. Machine 3 falls in the range but fails the brand filter.
        store(machine(1, "A first instant", "Acme", new GregorianCalendar(2015, 0, 1)),
                machine(2, "B year before", "Acme", new GregorianCalendar(2014, 11, 31, 23, 0)),
                machine(3, "C other brand", "Borg", new GregorianCalendar(2016, 5, 1)),
                machine(4, "D last day", "Acme", new GregorianCalendar(2016, 11, 31, 12, 0)));
        SearchQuery query = new SearchQuery();
        query.getBrands().add("Acme");
        query.setYears(2015, 2016);
        search(query);

        assertEquals("2", text(R.id.item_header_amount));
        // With no text query, the search field shows "All machines".
        assertEquals("All machines", text(R.id.search_field));
        assertEquals(Arrays.asList("A first instant", "D last day"), names());
    }

    @Test
    public void groupsAndCategoriesOfTheFleetSyncSelectTheirUnitsAndOnesNoLongerStoredNone() {
        sync();
        SearchQuery query = new SearchQuery();
        query.getGroups().add("1");
        // Group "99" matches no stored group and adds nothing, so only group 1's units are listed,
        // sorted by name.
        query.getGroups().add("99");
        search(query);
        assertEquals(Arrays.asList("Forklift F2", "Telehandler T1", "Telehandler T5"), names());

        query = new SearchQuery();
        query.getCategories().add("11");
        search(query);
        assertEquals(Arrays.asList("Dumper D7", "Excavator E3"), names());
    }

    @Test
    public void cardsShowTheDistanceFromWhereTheDeviceWasAtTheSync() {
        // The location is set before the sync runs, and the card's 1.0 km matches the nearby
        // pane's first card at this same point.
        MachinesNearMeTest.locateAt(56.1572, 10.2107);
        sync();
        SearchQuery query = new SearchQuery();
        query.setQuery("T1");
        search(query);
        assertEquals(List.of("Telehandler T1|Liftmaster LT 1440|Telehandler|1.0 km · Aarhus · MOVING"), cards());
    }

    @Test
    public void noMatchShowsThePlaceholder() {
        store(machine(1, "One", "Acme", new GregorianCalendar(2018, 3, 1)));
        SearchQuery query = new SearchQuery();
        query.setQuery("zzz");
        search(query);

        assertEquals("0", text(R.id.item_header_amount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataContainer).getVisibility());
        assertTrue(text(R.id.noDataText).startsWith("No machines found"));
        // The floating button is hidden when nothing matches, unlike the visible one shown with
        // results.
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void savesTheSearchUnderANameAndDeletesItAgain() {
        SearchQuery query = new SearchQuery();
        query.setQuery("loader");
        search(query);
        ImageView icon = activity.findViewById(R.id.saved_search_icon);
        // The icon's source drawable resource tells saved from unsaved; before saving it is the
        // unchecked one.
        assertEquals(R.drawable.toolbar_save_search_unchecked, shadowOf(icon.getDrawable()).getCreatedFromResId());

        icon.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Loaders");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the save and the icon change run before Realm is queried.
        shadowOf(Looper.getMainLooper()).idle();
        List<RealmSearchQuery> saved = Realm.getDefaultInstance().where(RealmSearchQuery.class).findAll();
        assertEquals(1, saved.size());
        assertEquals("Loaders", saved.get(0).getName());
        assertEquals("loader", saved.get(0).getQuery());
        assertEquals(R.drawable.toolbar_saved_search, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // This second stored query has the same text but adds a year range. Because it is the one
        // left after the delete, a differing year range keeps a query distinct from the open
        // search.
        SearchQuery otherYears = new SearchQuery();
        otherYears.setQuery("loader");
        otherYears.setYears(2015, 2016);
        store(new RealmSearchQuery(otherYears));

        // The search container starts a new search screen carrying the current query. Reopening
        // with it checks that the saved state is recognised from storage.
        activity.findViewById(R.id.searchContainer).performClick();
        search((SearchQuery) shadowOf(activity).getNextStartedActivity().getSerializableExtra("SEARCHQUERY"));
        icon = activity.findViewById(R.id.saved_search_icon);
        assertEquals(R.drawable.toolbar_saved_search, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Clicking a saved icon deletes instead of opening a dialog. Only the "Loaders" entry
        // goes, leaving the unnamed entry with years.
        icon.performClick();
        saved = Realm.getDefaultInstance().where(RealmSearchQuery.class).findAll();
        assertEquals(1, saved.size());
        assertNull(saved.get(0).getName());
        assertEquals(R.drawable.toolbar_save_search_unchecked, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
