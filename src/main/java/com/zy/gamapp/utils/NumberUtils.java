package com.zy.gamapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on amounts without binary floating-point error.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * a / b to scale decimals, rounded as mode says (e.g. 1234 / 1000, 2, FLOOR gives 1.23).
     */
    public static double divide(Double a, double b, int scale, RoundingMode mode) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, mode).doubleValue();
    }

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }
}
