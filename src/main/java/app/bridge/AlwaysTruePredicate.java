/*
 * Predicate that accepts every object; and, negate and or delegate to PredicateDefaults with this
 * as the left side.
 */
package app.bridge;

import androidx.core.util.Predicate;

public final class AlwaysTruePredicate implements Predicate {
    public AlwaysTruePredicate() {
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return true;
    }

    /**
     * The int argument is ignored; this behaves like the no-argument constructor.
     */
    public AlwaysTruePredicate(int ignored) {
    }
}
