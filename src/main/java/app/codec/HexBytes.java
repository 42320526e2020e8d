/*
 * Wraps a byte array and exposes its unpadded Base64 form through ByteUtils.
 */
package app.codec;

public class HexBytes {
    public final byte[] bytes;

    public HexBytes(byte[] data) {
        this.bytes = data;
    }

    public final String toBase64() {
        return  ByteUtils.toBase64(bytes);
    }
}
