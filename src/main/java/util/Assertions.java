package util;

/**
 * Argument checks for the buffer code: a failed check throws IllegalArgumentException.
 */
public final class Assertions {

    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
