/*
 * Holds a shared, static, one-element array of integer resource identifiers.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] RESOURCE_IDS = {
            2130969786,
    };
}
