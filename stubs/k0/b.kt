// Stands for compose-ui's fast float parser tables: a = exact float powers of ten 10^0..10^10, b = the top 64 bits of 10^q for q = -325..308 (index q + 325).
package k0

import java.math.BigInteger

object b {
    @JvmField val a: FloatArray = FloatArray(11) { i -> "1e$i".toFloat() }

    @JvmField val b: LongArray = LongArray(308 + 325 + 1) { i -> topBits(i - 325) }

    private fun topBits(q: Int): Long {
        val power = BigInteger.TEN.pow(Math.abs(q))
        val normalized = if (q >= 0) {
            val shift = power.bitLength() - 64
            if (shift >= 0) power.shiftRight(shift) else power.shiftLeft(-shift)
        } else {
            // 2^(bits + 63) / 10^-q lies between 2^63 and 2^64.
            BigInteger.ONE.shiftLeft(power.bitLength() + 63).divide(power)
        }
        return normalized.toLong()
    }
}
