/*
 * Predicates on a type's constructor descriptor, suited to TypeOps.contains: the first spots type
 * parameters, and the second also spots type aliases that need expansion.
 */
package unnamed;

import java.util.function.Predicate;

public final class TypePredicates {
    public static final Predicate<KotlinType> HAS_TYPE_PARAMETER = type -> type.getConstructor().getDeclarationDescriptor() instanceof TypeParameter;

    public static final Predicate<KotlinType> NEEDS_EXPANSION = type -> HAS_TYPE_PARAMETER.test(type) || type.getConstructor().getDeclarationDescriptor() instanceof TypeAliasInfo;
}
