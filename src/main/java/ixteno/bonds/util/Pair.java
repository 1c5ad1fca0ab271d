/*
 * Immutable holder of two values, compared part by part in order, with null parts equal only to
 * null.
 */
package ixteno.bonds.util;

import com.google.common.base.Objects;

public class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(final F first, final S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(final Object object) {
        // instanceof ignores type parameters, so any Pair whose parts are equal matches.
        if (!(object instanceof Pair)) {
            return false;
        }
        final Pair anotherPair = (Pair) object;
        return Objects.equal(anotherPair.first, this.first) && Objects.equal(anotherPair.second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR of the part hashes, with null counting as 0. Equal pairs therefore get equal hashes,
        // and swapped pairs also collide.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    public static <A, B> Pair<A, B> create(final A first, final B second) {
        return new Pair<A, B>(first, second);
    }
}
