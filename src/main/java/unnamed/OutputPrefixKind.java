/*
 * Output prefix kinds, each with the label EaxSerialization matches against.
 */
package unnamed;

public enum OutputPrefixKind {
    WITH_PREFIX("TINK"),
    NO_PREFIX("RAW"),
    CRUNCHY("CRUNCHY");

    public final String label;

    OutputPrefixKind(String label) {
        this.label = label;
    }
}
