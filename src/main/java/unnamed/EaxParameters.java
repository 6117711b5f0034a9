package unnamed;

public final class EaxParameters {
    public final int size; // IV size in bytes
    // The label of an OutputPrefixKind.
    public final String variant;

    public EaxParameters(int size, String variant) {
        this.size = size;
        this.variant = variant;
    }
}
