/*
 * Stores a saved search in Realm. The copying constructor takes the text, the four filter lists
 * and the year range from a SearchQuery but leaves the name null, so setName must follow before
 * the name is of use. isSameSearch then lets saved searches be matched by content alone.
 */
package com.calbenex.trackunitgo.services.realm.models;

import com.calbenex.trackunitgo.services.models.SearchQuery;

import java.util.Objects;

import io.realm.RealmList;
import io.realm.RealmObject;

/** A search saved under a name, with the search's text, filters and year range. */
public class RealmSearchQuery extends RealmObject {
    private String name;
    private String query;
    /**
     * Lists start empty rather than null, so the copying constructor can addAll into them and
     * isSameSearch can call equals on them.
     */
    private RealmList<String> groups = new RealmList<>();
    private RealmList<String> categories = new RealmList<>();
    private RealmList<String> brands = new RealmList<>();
    private RealmList<String> types = new RealmList<>();
    private int fromYear;
    private int toYear;

    public RealmSearchQuery() {
    }

    public RealmSearchQuery(SearchQuery searchQuery) {
        query = searchQuery.getQuery();
        groups.addAll(searchQuery.getGroups());
        categories.addAll(searchQuery.getCategories());
        brands.addAll(searchQuery.getBrands());
        types.addAll(searchQuery.getTypes());
        fromYear = searchQuery.getFromYear();
        toYear = searchQuery.getToYear();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuery() {
        return query;
    }

    /** True when the other search has this one's text, filters and years; names are not compared. */
    public boolean isSameSearch(RealmSearchQuery other) {
        // other must not be null. query goes through Objects.equals, so two searches without text
        // still match.
        return Objects.equals(query, other.query) && groups.equals(other.groups) && categories.equals(other.categories)
                && brands.equals(other.brands) && types.equals(other.types) && fromYear == other.fromYear && toYear == other.toYear;
    }
}
