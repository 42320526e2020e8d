package crypto.chacha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.util.HexFormat;

/**
 * ChaCha20 against the encryption test vector of RFC 8439 (section 2.4.2).
 */
public class ChaCha20CipherTest {

    private static final byte[] KEY = HexFormat.of().parseHex(
            "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f");
    private static final byte[] NONCE = HexFormat.of().parseHex("000000000000004a00000000");

    @Test
    public void encryptsRfc8439VectorAndDecryptsItBack() throws Exception {
        byte[] plaintext = ("Ladies and Gentlemen of the class of '99: If I could offer you only one tip for "
                + "the future, sunscreen would be it.").getBytes(StandardCharsets.US_ASCII);
        byte[] expected = HexFormat.of().parseHex(
                "6e2e359a2568f98041ba0728dd0d6981e97e7aec1d4360c20a27afccfd9fae0b"
                        + "f91b65c5524733ab8f593dabcd62b3571639d624e65152ab8f530c359f0861d8"
                        + "07ca0dbf500d6a6156a38e088a22b65e52bc514d16ccf806818ce91ab7793736"
                        + "5af90bbf74a35be6b40b8eedf2785e42874d");
        ChaCha20Cipher cipher = new ChaCha20Cipher(KEY, 20);

        assertArrayEquals(expected, cipher.encrypt(NONCE, 1, plaintext));
        assertArrayEquals(plaintext, cipher.decrypt(NONCE, 1, expected));
    }

    @Test
    public void rejectsShortKeyAndWrongNonce() throws Exception {
        assertThrows(InvalidKeyException.class, () -> new ChaCha20Cipher(new byte[16], 20));
        ChaCha20Cipher cipher = new ChaCha20Cipher(KEY, 20);
        assertThrows(IllegalArgumentException.class, () -> cipher.encrypt(new byte[8], 1, new byte[4]));
        assertThrows(IllegalArgumentException.class, () -> cipher.buildState(new int[2], 1));
    }
}
