/*
 * Orders Comparable values against natural order through b.compareTo(a); reversed() returns the
 * AscendingComparator singleton.
 */
package ordering

import java.util.Comparator

object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return AscendingComparator
    }
}
