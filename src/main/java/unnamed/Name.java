/*
 * Wraps a name's text; toString returns that text.
 */
package unnamed;

public final class Name {
    public final String text;

    public Name(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
