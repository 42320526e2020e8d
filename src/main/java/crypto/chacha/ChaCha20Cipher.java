/*
 * ChaCha20 variant of ChaChaBase that uses a 96-bit nonce and a 32-bit block counter when building
 * the 16-word state.
 */
package crypto.chacha;

import java.security.InvalidKeyException;

public class ChaCha20Cipher extends ChaChaBase {
    @Override
    public int[] buildState(int[] nonce, int counter) {
        // getNonceSize is in bytes, so 12 / 4 = 3 words are required; a 2-word nonce would be
        // reported as 64-bit.
        if (nonce.length != (getNonceSize() / 4))
            throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", nonce.length * 32));
        int[] result = new int[16];
        // setup chacha state with nonce and counter
        setConstants(result, constants);
        // Word 12 holds the block counter and words 13 to 15 hold the three nonce words.
        result[12] = counter;
        System.arraycopy(nonce, 0, result, 13, nonce.length);
        return result;
    }

    public ChaCha20Cipher(byte[] key, int rounds) throws InvalidKeyException {
        super(key, rounds);
    }

    @Override
    public int getNonceSize() {
        return 12;
    }
}
