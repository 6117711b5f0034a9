/*
 * Links alias expansions into a chain toward the outermost one, so recursion can be found by
 * walking parents.
 */
package unnamed;

import java.util.List;
import java.util.Map;

// One alias being expanded, inside its parent's expansion (null at the top).
public class AliasExpansion {
    public final AliasExpansion parent;
    public final TypeAliasInfo descriptor;
    public final List<TypeProjection> arguments;
    public final Map<TypeParameter, TypeProjection> mapping;

    public AliasExpansion(AliasExpansion parent, TypeAliasInfo descriptor, List<TypeProjection> arguments, Map<TypeParameter, TypeProjection> mapping, int unused) {
        this.parent = parent;
        this.descriptor = descriptor;
        this.arguments = arguments;
        this.mapping = mapping;
    }

    /**
     * Compares by identity up the chain; e.g. expanding A, then B inside it, then A again: B's
     * node finds A in its parent and returns true.
     */
    public boolean isRecursion(TypeAliasInfo alias) {
        return descriptor == alias || (parent != null && parent.isRecursion(alias));
    }
}
