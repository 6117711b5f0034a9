/*
 * Declares one method that releases a given target object.
 */
package unnamed;

public interface Destroyer {
    void release(Object target);
}
