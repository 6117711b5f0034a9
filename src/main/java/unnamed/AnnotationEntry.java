/*
 * Holds one annotation as the string key it is looked up by.
 */
package unnamed;

public class AnnotationEntry {
    // The annotation class's name.
    private final String key;

    public AnnotationEntry(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
