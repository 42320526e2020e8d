/*
 * Every overridden method delegates to ThreadLocalRandom.current(), so each thread draws from its
 * own generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

// Random source backed by the calling thread's ThreadLocalRandom.
class IncomeView: kotlin.random.Random() {
    val impl: Random get() = ThreadLocalRandom.current()

    override fun nextBits(bitCount: Int): Int {
        // ushr keeps the top bitCount bits of a 32-bit value. (-bitCount) shr 31 is all ones for
        // positive bitCount. For 0 it is zero, so nextBits(0) returns 0.
        return impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }
}
