/*
 * Declares one conversion from a binder object to a Clearcut interface object.
 */
package unnamed;

public interface BinderAdapter {
    Object asClearcutInterface(Object binder);
}
