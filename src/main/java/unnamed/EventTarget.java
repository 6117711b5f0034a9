/*
 * Declares one callback, with no arguments, that is told of an event.
 */
package unnamed;

public interface EventTarget {
    void notifyEvent();
}
