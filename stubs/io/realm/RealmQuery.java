// Stands in for Realm Java's RealmQuery for this project's code on the JVM; it is not Realm.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions on fields read by name. Consecutive conditions are ANDed; or() starts a new
 * alternative; a group is one condition made of its alternatives.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> cls;
    /** Open groups, innermost first; each is a list of alternatives, each a list of conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private String sortField;

    RealmQuery(Realm realm, Class<E> cls) {
        this.realm = realm;
        this.cls = cls;
        beginGroup();
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        return add(matches(groups.pop()));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String field, String[] values) {
        return where(field, valueList(values)::contains);
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return where(field, valueList(values)::contains);
    }

    /** As in Realm, a value list may not be empty. */
    private static List<Object> valueList(Object[] values) {
        if (values.length == 0) {
            throw new IllegalArgumentException("in() needs at least one value");
        }
        return Arrays.asList(values);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return where(field, v -> v instanceof String && (casing == Case.SENSITIVE
                ? ((String) v).contains(value)
                : ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))));
    }

    /** Both ends included. */
    public RealmQuery<E> between(String field, Date from, Date to) {
        return where(field, v -> v instanceof Date && !((Date) v).before(from) && !((Date) v).after(to));
    }

    /** Ascending by the field, nulls first. */
    public RealmQuery<E> sort(String field) {
        sortField = field;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkOpen();
        Predicate<Object> query = matches(groups.getLast());
        RealmResults<E> results = new RealmResults<>(realm);
        for (Object row : Realm.rows(cls)) {
            if (query.test(row)) {
                results.add((E) row);
            }
        }
        if (sortField != null) {
            results.sort(Comparator.comparing(row -> (Comparable<Object>) Realm.read(row, sortField),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return results;
    }

    /** The first match, or null when nothing matches. */
    public E findFirst() {
        List<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> where(String field, Predicate<Object> test) {
        return add(row -> test.test(Realm.read(row, field)));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static Predicate<Object> matches(List<List<Predicate<Object>>> group) {
        return row -> group.stream().anyMatch(all -> all.stream().allMatch(c -> c.test(row)));
    }
}
