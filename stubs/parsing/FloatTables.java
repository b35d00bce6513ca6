// Stands for compose-ui's fast float parser tables: powersOfTen = exact float powers of ten 10^0..10^10, mantissa64 = the top 64 bits of 10^q for q = -325..308 (index q + 325).
package parsing;

import java.math.BigInteger;

public final class FloatTables {
    private FloatTables() {}

    public static final float[] powersOfTen = new float[11];
    public static final long[] mantissa64 = new long[308 + 325 + 1];

    static {
        for (int i = 0; i < powersOfTen.length; i++) {
            powersOfTen[i] = Float.parseFloat("1e" + i);
        }
        for (int i = 0; i < mantissa64.length; i++) {
            int q = i - 325;
            BigInteger power = BigInteger.TEN.pow(Math.abs(q));
            BigInteger normalized;
            if (q >= 0) {
                int shift = power.bitLength() - 64;
                normalized = shift >= 0 ? power.shiftRight(shift) : power.shiftLeft(-shift);
            } else {
                // 2^(bits + 63) / 10^-q lies between 2^63 and 2^64.
                normalized = BigInteger.ONE.shiftLeft(power.bitLength() + 63).divide(power);
            }
            mantissa64[i] = normalized.longValue();
        }
    }
}
