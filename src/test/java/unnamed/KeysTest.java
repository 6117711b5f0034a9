/*
 * Exercises one MultiRoleHandler through three interfaces it is cast to: parsing a serialized KMS
 * envelope AEAD key, serializing an AES-EAX key, and creating an AEAD that prefixes its
 * ciphertexts. Key messages are hand-encoded, or read back, with protobuf coded streams, so the
 * assertions pin down the wire layout itself.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static unnamed.OutputPrefixKind.CRUNCHY;
import static unnamed.OutputPrefixKind.WITH_PREFIX;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {
    private static final String KMS_URL = "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    private static final String EAX_URL = "type.googleapis.com/google.crypto.tink.AesEaxKey";
    private static final String KEK = "aws-kms://key/1";
    /**
     * Opaque bytes that parsing must carry through and that are compared back unchanged.
     */
    private static final byte[] DEK_TEMPLATE = {0x0a, 0x03, 'd', 'e', 'k', 0x20, 0x01};
    /**
     * Sixteen bytes, used both as the EAX key value and as the AEAD key.
     */
    private static final byte[] RAW_KEY = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);

    private final MultiRoleHandler handler = new MultiRoleHandler(0);

    // KmsEnvelopeAeadKey {version = 1; params = 2 {kek_uri = 1; dek_template = 2}}.
    private static ByteBlock kmsKey(int version) throws IOException {
        // The inner params message is written first so that its bytes can be embedded as field 2
        // of the outer key message.
        ByteArrayOutputStream format = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(format);
        out.writeString(1, KEK);
        out.writeByteArray(2, DEK_TEMPLATE);
        // CodedOutputStream buffers its output, so without a flush the byte array would come out
        // empty or short.
        out.flush();
        ByteArrayOutputStream key = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(key);
        // Version 0 is left out, mirroring how proto3 omits default values; the rejection test
        // passes 1 to get a written field.
        if (version != 0) {
            out.writeUInt32(1, version);
        }
        out.writeByteArray(2, format.toByteArray());
        out.flush();
        return ByteBlock.copyFrom(key.toByteArray(), 0, key.size());
    }

    private CryptoKey parse(String url, ByteBlock value, OutputPrefixKind kind) throws GeneralSecurityException {
        // Wraps the bytes with symmetric material kind and id requirement 7, which a parsed key
        // must carry through.
        return ((KeyParser) handler).parseKey(KeySerialization.create(url, value, KeyMaterialKind.SYMMETRIC, kind, 7));
    }

    @Test
    public void parseKey_readsKmsEnvelopeKey() throws Exception {
        KmsEnvelopeKey key = (KmsEnvelopeKey) parse(KMS_URL, kmsKey(0), WITH_PREFIX);
        assertEquals(KEK, key.parameters.kekUri);
        assertArrayEquals(DEK_TEMPLATE, key.parameters.dekTemplate.toByteArray());
        assertEquals(WITH_PREFIX, key.parameters.variant);
        assertEquals(Integer.valueOf(7), key.idRequirement);
    }

    private String rejected(String url, ByteBlock value, OutputPrefixKind kind) {
        return assertThrows(GeneralSecurityException.class, () -> parse(url, value, kind)).getMessage();
    }

    @Test
    public void parseKey_rejectsBadInput() throws Exception {
        assertTrue(rejected(KMS_URL, kmsKey(1), WITH_PREFIX)
                .startsWith("KmsEnvelopeAeadKeys are only accepted with version 0, got "));
        // The key bytes are correct here; the CRUNCHY prefix kind alone is refused.
        assertEquals("Unable to parse OutputPrefixType: CRUNCHY", rejected(KMS_URL, kmsKey(0), CRUNCHY));
        // Starts with 0x12, the params tag 18 also read in the serialization test, and declares
        // five bytes while only one follows.
        ByteBlock truncated = ByteBlock.copyFrom(new byte[] {0x12, 0x05, 0x0a}, 0, 3);
        assertTrue(rejected(KMS_URL, truncated, WITH_PREFIX).startsWith("Parsing KmsEnvelopeAeadKey failed"));
        assertTrue(rejected(EAX_URL, kmsKey(0), WITH_PREFIX).startsWith("Wrong type URL"));
    }

    @Test
    public void serializeKey_writesAesEaxKey() throws Exception {
        // The "TINK" variant is expected to serialize as WITH_PREFIX, with 42 as the id
        // requirement.
        EaxKey key = new EaxKey(new EaxParameters(16, "TINK"), new KeyBytes(new SecretData(RAW_KEY)), 42);
        KeySerialization s = ((KeySerializer) handler).serializeKey(key);
        assertEquals(EAX_URL, s.typeUrl);
        assertEquals(KeyMaterialKind.SYMMETRIC, s.keyMaterialType);
        assertEquals(WITH_PREFIX, s.outputPrefixType);
        assertEquals(Integer.valueOf(42), s.idRequirement);
        CodedInputStream in = CodedInputStream.newInstance(s.value.toByteArray());
        // Tags are field << 3 | wire type, so 18 is field 2 length-delimited, 8 is field 1 varint
        // and 26 is field 3 length-delimited; reading 18 first shows that no version field comes
        // before params.
        assertEquals(18, in.readTag()); // params, length-delimited
        CodedInputStream params = CodedInputStream.newInstance(in.readByteArray());
        assertEquals(8, params.readTag()); // iv_size, varint
        assertEquals(16, params.readUInt32());
        // The params hold only the IV size.
        assertTrue(params.isAtEnd());
        assertEquals(26, in.readTag()); // key_value, length-delimited
        assertArrayEquals(RAW_KEY, in.readByteArray());
        assertTrue(in.isAtEnd());
    }

    @Test
    public void createPrimitive_encryptsWithPrefix() throws Exception {
        // The output prefix that the primitive must put, unchanged, in front of every ciphertext.
        byte[] prefix = {1, 0, 0, 0, 42};
        AeadKey key = new AeadKey(new KeyBytes(new SecretData(RAW_KEY)), ByteBlock.copyFrom(prefix, 0, 5));
        Aead aead = (Aead) ((PrimitiveFactory) handler).createPrimitive(key);
        byte[] plaintext = "a plaintext longer than one AES block".getBytes(StandardCharsets.UTF_8);
        byte[] ad = {9, 9};
        byte[] ciphertext = aead.encrypt(plaintext, ad);
        assertArrayEquals(prefix, Arrays.copyOf(ciphertext, 5));
        // Prefix, 12-byte IV, encrypted text and 16-byte tag: the 37-byte plaintext gives 5 + 12 +
        // 37 + 16 = 70 bytes.
        assertEquals(5 + 12 + plaintext.length + 16, ciphertext.length);
        assertArrayEquals(plaintext, aead.decrypt(ciphertext, ad));
        // Flipping one bit in the prefix, in the first IV byte or in the last tag byte must each
        // make decryption fail.
        for (int i : new int[] {0, 5, ciphertext.length - 1}) { // prefix, IV, tag
            byte[] changed = ciphertext.clone();
            changed[i] ^= 1;
            assertThrows(GeneralSecurityException.class, () -> aead.decrypt(changed, ad));
        }
        assertThrows(GeneralSecurityException.class, () -> aead.decrypt(ciphertext, new byte[] {9}));
        // A FallbackAead built from the same key and prefix must read this ciphertext, and the
        // handler must read its output, so both produce one format.
        Aead fallback = new FallbackAead(2, RAW_KEY, prefix);
        assertArrayEquals(plaintext, fallback.decrypt(ciphertext, ad));
        assertArrayEquals(plaintext, aead.decrypt(fallback.encrypt(plaintext, ad), ad));
    }
}
