/*
 * Orders Comparable values in natural order through a.compareTo(b); reversed() returns the
 * DescendingComparator singleton rather than a wrapper.
 */
package ordering

import java.util.Comparator

object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return DescendingComparator
    }
}
