/*
 * Byte helpers for building binary payloads. They pack longs and shorts little-endian, wrap single
 * bytes, take the low bytes of two chars, draw random 2- or 4-byte blocks and join arrays. They
 * also turn bytes into unpadded single-line Base64. Both random helpers share one SecureRandom
 * that getSecureRandom creates lazily.
 */
package app.codec;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteUtils {
    /**
     * Volatile so that the lock-free first read in getSecureRandom sees a fully built instance.
     * Because the field is public, a value assigned from outside is returned as is.
     */
    public static volatile SecureRandom secureRandom;

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();


    /**
     * Sums all the lengths first, then copies the first array into a buffer of the total size and
     * appends the rest at a running offset. For example, {1,2} and {3} give {1,2,3}. Called with
     * no arrays it returns null, and a null element throws.
     */
    public static byte[] concatBytes(byte[]... bytes) {
        int length = 0;
        for (byte[] byteItem : bytes) {
            length += byteItem.length;
        }

        int offset = 0;
        byte[] resultBytes = null;
        for (byte[] byteItem : bytes) {
            if (resultBytes == null) {
                resultBytes = Arrays.copyOf(byteItem, length);
                offset = byteItem.length;
            } else {
                System.arraycopy(byteItem, 0 , resultBytes, offset, byteItem.length);
                offset += byteItem.length;
            }
        }
        return resultBytes;
    }

    public static SecureRandom getSecureRandom() {
        if (secureRandom != null) {
            return secureRandom;
        }
        // Double-checked locking: the second null test stops two threads that both saw null from
        // each creating an instance.
        synchronized (ByteUtils.class){
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }

    /**
     * Little-endian, with the lowest byte first; for example, 0x0102 gives 02 01 00 00 00 00 00
     * 00.
     */
    public static byte[] longToBytes(long v) {
        return new byte[] {
                (byte) (v),
                (byte) (v >> 8),
                (byte) (v >> 16),
                (byte) (v >> 24),
                (byte) (v >> 32),
                (byte) (v >> 40),
                (byte) (v >> 48),
                (byte) (v >> 56)};
    }

    public static byte[] randomBytes4() {
        byte[] bytes = new byte[4];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }

    public static String toBase64(byte[] data) {
        // The flags drop the '=' padding and any line breaks, so 4 bytes give 6 characters instead
        // of 8.
        return Base64.encodeToString(data,  Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static byte[] byteToBytes(byte charCode) {
        return new byte[]{charCode };
    }

    public static byte[] shortToBytes(short charCode) {
        // Little-endian like longToBytes, so 0x1234 gives 34 12.
        return new byte[]{(byte) charCode, (byte) (charCode >> 8) };
    }

    public static byte[] randomBytes2() {
        byte[] bytes = new byte[2];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }

    public static byte[] charsToBytes(char c1, char c2) {
        // Keeps only the low 8 bits of each char, so 'A' becomes 0x41 and a wider code point loses
        // its upper byte.
        return new byte[]{(byte) (c1 & 0XFF), (byte) (c2 & 0XFF)};
    }
}
