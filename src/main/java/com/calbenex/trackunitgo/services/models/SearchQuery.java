/*
 * Holds a fleet search's criteria as one Serializable object, so the whole query with its lists
 * can be written out together. The four selection lists start empty and are handed out by
 * reference, so callers fill them through the getters, as none of them has a setter. The years
 * start at 0, so a new query has no year range until setYears sets both.
 */
package com.calbenex.trackunitgo.services.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A search over the stored fleet: text, selected groups, categories, brands and types (machine
 * categories), and a production-year range that applies when both years are positive.
 */
public class SearchQuery implements Serializable {
    /**
     * Null until setQuery is called; the lists, unlike this field, are never null on a new
     * instance.
     */
    private String query;
    private List<String> groups = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private List<String> brands = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    /**
     * 0 means unset; setYears sets both years together, so a range is always replaced as a whole.
     */
    private int fromYear;
    private int toYear;
    /**
     * Only a flag; nothing in this class stores or names the saved search.
     */
    private boolean savedSearch;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<String> getGroups() {
        return groups;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<String> getBrands() {
        return brands;
    }

    public List<String> getTypes() {
        return types;
    }

    public int getFromYear() {
        return fromYear;
    }

    public int getToYear() {
        return toYear;
    }

    public void setYears(int fromYear, int toYear) {
        this.fromYear = fromYear;
        this.toYear = toYear;
    }

    public boolean isSavedSearch() {
        return savedSearch;
    }

    public void setIsSavedSearch(boolean savedSearch) {
        this.savedSearch = savedSearch;
    }
}
