package app.resources2;

/**
 * A single resource identifier.
 */
public final class SingleResourceIds {

    /**
     * Equals 0x7F110000 in hexadecimal. Callers have it compiled in.
     */
    public static final int value = 2131820544;
}
