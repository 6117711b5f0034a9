/*
 * Declares one method that marks a task complete.
 */
package unnamed;

public interface PendingTask {
    void complete();
}
