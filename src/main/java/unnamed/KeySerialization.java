/*
 * A key serialized as a type URL, value bytes, material kind, prefix kind and nullable ID
 * requirement.
 */
package unnamed;

public final class KeySerialization {
    public final String typeUrl;
    public final ByteBlock value;
    public final KeyMaterialKind keyMaterialType;
    public final OutputPrefixKind outputPrefixType;
    public final Integer idRequirement;

    private KeySerialization(String url, ByteBlock value, KeyMaterialKind kind, OutputPrefixKind prefix, Integer id) {
        typeUrl = url;
        this.value = value;
        keyMaterialType = kind;
        outputPrefixType = prefix;
        idRequirement = id;
    }

    public static KeySerialization create(String url, ByteBlock value, KeyMaterialKind kind,
            OutputPrefixKind prefix, Integer id) {
        // The only way to build one, since the constructor is private; each value is stored as
        // given, without checks.
        return new KeySerialization(url, value, kind, prefix, id);
    }
}
