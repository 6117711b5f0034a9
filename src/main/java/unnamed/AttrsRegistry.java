/*
 * Assigns each attribute kind a slot index and builds slot arrays from attribute lists.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AttrsRegistry {
    // Attribute kind -> its slot index.
    public final ConcurrentHashMap<Class<?>, Integer> indices = new ConcurrentHashMap<>();

    public AttrsRegistry() {
        indices.put(AnnotationsAttr.class, 0);
    }

    /**
     * One slot per registered kind; each attribute's exact class must be registered, and a later
     * attribute of the same class replaces an earlier one. An empty list gives [null].
     */
    public static TypeAttrs create(List<?> attributes) {
        Object[] slots = new Object[TypeAttrs.REGISTRY.indices.size()];
        for (Object attribute : attributes) {
            slots[TypeAttrs.REGISTRY.indices.get(attribute.getClass())] = attribute;
        }
        return new TypeAttrs(slots);
    }
}
