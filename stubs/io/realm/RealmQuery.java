// Stand-in for Realm Java 3.x: an in-memory object database with the members this app calls.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * A query over the stored objects of a class (or over the elements of a list or results). As in
 * Realm, conditions are joined by AND; or() starts another branch of the current group, so AND
 * binds tighter than OR; a group with no condition constrains nothing. A field name may be a path
 * through links and lists ("visibility.consumerApp"); a list matches when any element does.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<Object>> source;
    /** Open groups, innermost first; a group is a list of OR branches, each a list of AND conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    /** clazz may be null for a query over a list, whose field names are then checked per row. */
    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<Object>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        beginGroup();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> RealmStore.equal(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> RealmStore.equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> RealmStore.equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> RealmStore.equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return add(fieldName, v -> !RealmStore.equal(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return add(fieldName, v -> {
            for (String value : values) {
                if (RealmStore.equal(v, value, Case.SENSITIVE)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, v -> RealmStore.contains(v, value, casing));
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        Predicate<Object> group = matcher(groups.pop());
        branch().add(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    // ---- running the query ----

    public RealmResults<E> findAll() {
        return results(null, false);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return results(order(fieldName, sortOrder), false);
    }

    /** Results that start empty and not loaded; they load after the current Looper message. */
    public RealmResults<E> findAllSortedAsync(String fieldName) {
        return findAllSortedAsync(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return results(order(fieldName, sortOrder), true);
    }

    /** The first match in table order, or null. */
    @SuppressWarnings("unchecked")
    public E findFirst() {
        Predicate<Object> match = matcher(root());
        for (Object row : source.get()) {
            if (match.test(row)) {
                return (E) row;
            }
        }
        return null;
    }

    /** The largest value of a numeric field among the matches (Long or Double), or null when none. */
    public Number max(String fieldName) {
        RealmStore.checkPath(clazz, fieldName);
        Object max = null;
        for (E row : run(matcher(root()), null)) {
            for (Object value : RealmStore.values(row, fieldName)) {
                if (value != null && (max == null || RealmStore.compare(value, max) > 0)) {
                    max = value;
                }
            }
        }
        if (max instanceof Double || max instanceof Float) {
            return Double.valueOf(((Number) max).doubleValue());
        }
        return max == null ? null : Long.valueOf(((Number) max).longValue());
    }

    private RealmResults<E> results(Comparator<Object> order, boolean async) {
        Predicate<Object> match = matcher(root());
        return new RealmResults<>(realm, clazz, () -> run(match, order), async);
    }

    @SuppressWarnings("unchecked")
    private List<E> run(Predicate<Object> match, Comparator<Object> order) {
        List<E> rows = new ArrayList<>();
        for (Object row : source.get()) {
            if (match.test(row)) {
                rows.add((E) row);
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    private Comparator<Object> order(String fieldName, Sort sortOrder) {
        RealmStore.checkPath(clazz, fieldName);
        Comparator<Object> order = (a, b) -> RealmStore.compare(first(a, fieldName), first(b, fieldName));
        return sortOrder == Sort.DESCENDING ? order.reversed() : order;
    }

    private static Object first(Object row, String fieldName) {
        List<Object> values = RealmStore.values(row, fieldName);
        return values.isEmpty() ? null : values.get(0);
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        RealmStore.checkPath(clazz, fieldName);
        branch().add(row -> {
            for (Object value : RealmStore.values(row, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    /** The AND branch that new conditions join: the last one of the innermost group. */
    private List<Predicate<Object>> branch() {
        List<List<Predicate<Object>>> group = groups.peek();
        return group.get(group.size() - 1);
    }

    private List<List<Predicate<Object>>> root() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup() for a beginGroup()");
        }
        return groups.peek();
    }

    /** True when every condition of some branch holds; fixed at the time it is made. */
    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        List<List<Predicate<Object>>> branches = new ArrayList<>();
        for (List<Predicate<Object>> branch : group) {
            branches.add(new ArrayList<>(branch));
        }
        return row -> {
            for (List<Predicate<Object>> branch : branches) {
                if (branch.stream().allMatch(condition -> condition.test(row))) {
                    return true;
                }
            }
            return false;
        };
    }
}
