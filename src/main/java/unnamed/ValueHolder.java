package unnamed;

/**
 * A property reference that holds its value.
 */
public class ValueHolder implements PropertyRef {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
