/*
 * Encrypts and decrypts AES-GCM through a JCE provider, sharing its IV, joining and prefix-check
 * helpers with FallbackAead. encrypt draws a fresh IV, runs the cipher, then joins prefix, IV and
 * output; decrypt checks prefix and length in ivOf before the cipher verifies the tag.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// AES-GCM through JCE: output = prefix || 12-byte IV || ciphertext and 16-byte tag.
public final class CipherAead implements Aead {
    /**
     * One SecureRandom shared by every instance and by FallbackAead for IVs.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    private final SecretKeySpec key;
    private final byte[] prefix;
    private final Provider provider;

    public CipherAead(byte[] key, byte[] prefix, Provider provider) {
        this.key = new SecretKeySpec(key, "AES");
        // Cloned so later changes to the caller's array do not alter the prefix.
        this.prefix = prefix.clone();
        this.provider = provider;
    }

    public static Cipher newCipher() throws GeneralSecurityException {
        return Cipher.getInstance("AES/GCM/NoPadding");
    }

    static byte[] randomIv() {
        byte[] iv = new byte[12];
        RANDOM.nextBytes(iv);
        return iv;
    }

    static byte[] join(byte[] prefix, byte[] iv, byte[] body) {
        // Example: a 5-byte prefix and 10-byte plaintext give a 26-byte body (ciphertext plus
        // 16-byte tag) and 5 + 12 + 26 = 43 bytes.
        return ByteBuffer.allocate(prefix.length + 12 + body.length).put(prefix).put(iv).put(body).array();
    }

    // The IV, once the prefix and the length are right.
    static byte[] ivOf(byte[] prefix, byte[] ciphertext) throws GeneralSecurityException {
        int n = prefix.length;
        // 28 is the 12-byte IV plus the 16-byte tag, so an empty plaintext's output still passes;
        // a shorter input or a different prefix fails before any cipher work.
        if (ciphertext.length < n + 28 || !Arrays.equals(ciphertext, 0, n, prefix, 0, n)) {
            throw new GeneralSecurityException("Decryption failed");
        }
        return Arrays.copyOfRange(ciphertext, n, n + 12);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = randomIv();
        return join(prefix, iv, init(Cipher.ENCRYPT_MODE, iv, associatedData).doFinal(plaintext));
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Ciphertext and tag start after prefix and IV; doFinal throws if the tag does not verify.
        int start = prefix.length + 12;
        return init(Cipher.DECRYPT_MODE, ivOf(prefix, ciphertext), associatedData)
                .doFinal(ciphertext, start, ciphertext.length - start);
    }

    private Cipher init(int mode, byte[] iv, byte[] associatedData) throws GeneralSecurityException {
        // A new Cipher per call, so an instance keeps no cipher state between calls.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", provider);
        // 128 is the tag length in bits, matching the 16 bytes ivOf allows for.
        cipher.init(mode, key, new GCMParameterSpec(128, iv));
        // Null skips updateAAD; in GCM that yields the same tag as empty associated data.
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        return cipher;
    }
}
