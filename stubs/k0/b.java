// Stands for compose-ui's fast float parser tables: a = exact float powers of ten 10^0..10^10, b = the top 64 bits of 10^q for q = -325..308 (index q + 325).
package k0;

import java.math.BigInteger;

public final class b {
    private b() {}

    public static final float[] a = new float[11];
    public static final long[] b = new long[308 + 325 + 1];

    static {
        for (int i = 0; i < a.length; i++) {
            a[i] = Float.parseFloat("1e" + i);
        }
        for (int i = 0; i < b.length; i++) {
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
            b[i] = normalized.longValue();
        }
    }
}
