/*
 * Pairs a byte array with a starting offset into it.
 */
package app.buffer;

public final class ByteSlice{

    public final byte[] data;

    public final int offset;

    public ByteSlice(byte[] buffer, int offset) {
        this.data = buffer;
        this.offset = offset;
    }
}
