/*
 * Encrypts and decrypts AES-GCM with Bouncy Castle's lightweight engine instead of JCE, reusing
 * CipherAead's IV, joining and prefix checks, so its output has the same byte layout.
 */
package unnamed;

import java.security.GeneralSecurityException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.modes.GCMModeCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

// CipherAead's AES-GCM through bcprov's lightweight API.
public final class FallbackAead implements Aead {
    private final KeyParameter key;
    private final byte[] prefix;

    // The int has no meaning.
    public FallbackAead(int unused, byte[] key, byte[] prefix) {
        this.key = new KeyParameter(key);
        this.prefix = prefix.clone();
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = CipherAead.randomIv();
        // Offset 0: the whole plaintext is input.
        return CipherAead.join(prefix, iv, run(true, iv, plaintext, 0, associatedData));
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = CipherAead.ivOf(prefix, ciphertext);
        // Skips prefix and IV; the rest is ciphertext and tag.
        return run(false, iv, ciphertext, prefix.length + 12, associatedData);
    }

    private byte[] run(boolean encrypt, byte[] iv, byte[] in, int offset, byte[] associatedData)
            throws GeneralSecurityException {
        // A fresh engine per call, so no state carries over between calls.
        GCMModeCipher gcm = GCMBlockCipher.newInstance(AESEngine.newInstance());
        // 128-bit tag; the associated data goes in through the parameters, and null adds none.
        gcm.init(encrypt, new AEADParameters(key, 128, iv, associatedData));
        // getOutputSize gives input + 16 when encrypting and input − 16 when decrypting, e.g. 26
        // bytes of ciphertext and tag give 10.
        byte[] out = new byte[gcm.getOutputSize(in.length - offset)];
        try {
            // processBytes returns how many bytes it wrote; doFinal appends the rest from there
            // and, when decrypting, verifies the tag.
            gcm.doFinal(out, gcm.processBytes(in, offset, in.length - offset, out, 0));
        } catch (InvalidCipherTextException e) {
            throw new GeneralSecurityException("Decryption failed", e);
        }
        return out;
    }
}
