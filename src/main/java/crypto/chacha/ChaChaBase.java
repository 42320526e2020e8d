package crypto.chacha;

import java.security.InvalidKeyException;

/**
 * The ChaCha stream cipher (RFC 8439) over a 256-bit key and a number of rounds. A subclass lays
 * out the 16-word state for a nonce and block counter (buildState, with setConstants for the
 * constants and key) and says how many bytes its nonce has (getNonceSize). Each 64-byte block of
 * key stream is the state after the rounds added to the state before them; encrypt and decrypt
 * XOR the data with the key stream, the counter going up by one for each block.
 */
public abstract class ChaChaBase {
    /**
     * "expand 32-byte k" as four little-endian words: words 0 to 3 of every state.
     */
    protected static final int[] constants = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};

    private final int[] key;
    private final int rounds;

    public ChaChaBase(byte[] key, int rounds) throws InvalidKeyException {
        if (key == null || key.length != 32)
            throw new InvalidKeyException("ChaCha needs a 256-bit key");
        this.key = toWords(key);
        this.rounds = rounds;
    }

    /**
     * The 16-word state for the block with this counter.
     */
    public abstract int[] buildState(int[] nonce, int counter);

    /**
     * The nonce's length in bytes.
     */
    public abstract int getNonceSize();

    /**
     * Puts the constants in words 0 to 3 of state and the key in words 4 to 11.
     */
    protected void setConstants(int[] state, int[] constants) {
        System.arraycopy(constants, 0, state, 0, 4);
        System.arraycopy(key, 0, state, 4, 8);
    }

    public byte[] encrypt(byte[] nonce, int counter, byte[] plaintext) {
        return xorKeyStream(nonce, counter, plaintext);
    }

    public byte[] decrypt(byte[] nonce, int counter, byte[] ciphertext) {
        return xorKeyStream(nonce, counter, ciphertext);
    }

    private byte[] xorKeyStream(byte[] nonce, int counter, byte[] data) {
        if (nonce.length != getNonceSize())
            throw new IllegalArgumentException(String.format("expected a %d-byte nonce, got %d bytes", getNonceSize(), nonce.length));
        int[] nonceWords = toWords(nonce);
        byte[] out = new byte[data.length];
        byte[] keyStream = new byte[64];
        for (int offset = 0; offset < data.length; offset += 64, counter++) {
            block(buildState(nonceWords, counter), keyStream);
            for (int i = 0; i < 64 && offset + i < data.length; i++) {
                out[offset + i] = (byte) (data[offset + i] ^ keyStream[i]);
            }
        }
        return out;
    }

    /**
     * The rounds alternate: even ones mix the columns, odd ones the diagonals.
     */
    private void block(int[] state, byte[] out) {
        int[] x = state.clone();
        for (int round = 0; round < rounds; round++) {
            if (round % 2 == 0) {
                quarterRound(x, 0, 4, 8, 12);
                quarterRound(x, 1, 5, 9, 13);
                quarterRound(x, 2, 6, 10, 14);
                quarterRound(x, 3, 7, 11, 15);
            } else {
                quarterRound(x, 0, 5, 10, 15);
                quarterRound(x, 1, 6, 11, 12);
                quarterRound(x, 2, 7, 8, 13);
                quarterRound(x, 3, 4, 9, 14);
            }
        }
        for (int i = 0; i < 16; i++) {
            int word = x[i] + state[i];
            out[4 * i] = (byte) word;
            out[4 * i + 1] = (byte) (word >>> 8);
            out[4 * i + 2] = (byte) (word >>> 16);
            out[4 * i + 3] = (byte) (word >>> 24);
        }
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }

    /**
     * Little-endian 32-bit words of bytes (whose length is a multiple of 4).
     */
    private static int[] toWords(byte[] bytes) {
        int[] words = new int[bytes.length / 4];
        for (int i = 0; i < words.length; i++) {
            words[i] = (bytes[4 * i] & 0xff) | (bytes[4 * i + 1] & 0xff) << 8
                    | (bytes[4 * i + 2] & 0xff) << 16 | (bytes[4 * i + 3] & 0xff) << 24;
        }
        return words;
    }
}
