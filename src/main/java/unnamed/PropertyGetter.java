/*
 * Declares reading a value through a property reference.
 */
package unnamed;

public interface PropertyGetter {
    Object getValue(PropertyRef property);
}
