/*
 * Declares one method that dispatches an event to a target object.
 */
package unnamed;

public interface EventDispatcher {
    void dispatchEvent(Object target);
}
