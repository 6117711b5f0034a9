/*
 * Tests MultiRoleHandler.expandType on hand-built type aliases. The arguments of a use are zipped
 * with the alias's parameters into a substitution map, and the expansion must replace the alias by
 * its right-hand side while keeping the use as the abbreviation. show renders a type as text so
 * that expected results read like source syntax.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class TypeAliasExpansionTest {
    static final TypeAttrs NONE = AttrsRegistry.create(List.of());
    static final TypeParameter K = new TypeParameter("K", Variance.INVARIANT);
    static final TypeParameter E = new TypeParameter("E", Variance.OUT);
    static final TypeConstructor MAP = new TypeConstructor(new ClassifierDescriptor("Map"), List.of(K, E));
    static final TypeConstructor LIST = new TypeConstructor(new ClassifierDescriptor("List"), List.of(E));
    static final SimpleType STRING = type(new TypeConstructor(new ClassifierDescriptor("String"), List.of()));
    static final SimpleType INT = type(new TypeConstructor(new ClassifierDescriptor("Int"), List.of()));
    static final TypeParameter V = new TypeParameter("V", Variance.INVARIANT);
    /**
     * A use of the parameter V, as it appears inside an alias's right-hand side.
     */
    static final SimpleType VT = type(new TypeConstructor(V, List.of()));
    // StringMap<V> = Map<String, V>
    static final TypeAliasInfo STRING_MAP = alias("StringMap", type(MAP, STRING, VT), V);

    static SimpleType type(TypeConstructor c, KotlinType... args) {
        List<TypeProjection> ps = new ArrayList<>();
        for (KotlinType a : args) {
            // A null argument stands for a star projection.
            ps.add(a == null ? TypeOps.starProjection(null) : new TypeProjectionImpl(a, Variance.INVARIANT));
        }
        return new SimpleType(c, ps, false, NONE, null);
    }

    static TypeAliasInfo alias(String name, SimpleType rhs, TypeParameter... ps) {
        TypeAliasInfo a = new TypeAliasInfo(name, List.of(ps));
        // Set after construction, so a right-hand side can refer to an alias created later or to
        // itself.
        a.expandedType = rhs;
        return a;
    }

    static SimpleType expand(TypeAliasInfo a, TypeAttrs attrs, boolean nullable, KotlinType... args) {
        List<TypeProjection> ps = type(a.typeConstructor, args).getArguments();
        // Pairs each alias parameter with the argument in its position to form the substitution
        // map for this top-level expansion.
        AliasExpansion top = new AliasExpansion(null, a, ps, MapUtils.toMap(ListUtils.zip(a.typeConstructor.getParameters(), ps)), 12);
        return new MultiRoleHandler(0).expandType(top, attrs, nullable, 0, true);
    }

    static String show(KotlinType t) {
        String s = t.getConstructor().getDeclarationDescriptor().getName().text;
        if (!t.getArguments().isEmpty()) {
            // Stars print as "*", and other arguments are rendered recursively.
            s += t.getArguments().stream().map(p -> p.isStarProjection() ? "*" : show(p.getType())).collect(Collectors.joining(", ", "<", ">"));
        }
        return t.isMarkedNullable() ? s + "?" : s;
    }

    @Test
    public void expandsUseAndKeepsItAsAbbreviation() {
        SimpleType t = expand(STRING_MAP, NONE, false, INT);
        assertEquals("Map<String, Int>", show(t));
        assertEquals("StringMap<Int>", show(t.abbreviation));
    }

    @Test
    public void expandsAliasThroughAnotherAlias() {
        TypeAliasInfo intMap = alias("IntMap", type(STRING_MAP.typeConstructor, INT));
        SimpleType t = expand(intMap, NONE, false);
        assertEquals("Map<String, Int>", show(t));
        // The abbreviation names the outer alias IntMap, not the inner StringMap that it expands
        // through.
        assertEquals("IntMap", show(t.abbreviation));
    }

    @Test
    public void aliasReachingItselfGivesRecursiveError() {
        TypeAliasInfo a = alias("A", null);
        TypeAliasInfo b = alias("B", type(a.typeConstructor));
        a.expandedType = type(b.typeConstructor);
        SimpleType t = expand(a, NONE, false);
        assertTrue(t instanceof ErrorType);
        // The cycle A → B → A is reported against A, the alias being expanded.
        assertEquals("Recursive type alias: A", ((ErrorType) t).message);
        // In an argument: C = List<C>
        TypeAliasInfo c = alias("C", null);
        c.expandedType = type(LIST, type(c.typeConstructor));
        // Only the recursive argument turns into an error; the outer List stays.
        assertEquals("List<Recursive type alias: C>", show(expand(c, NONE, false)));
    }

    @Test
    public void nullableUseOrRightHandSideGivesNullable() {
        assertEquals("Map<String, Int>?", show(expand(STRING_MAP, NONE, true, INT)));
        // The abbreviation takes on the use's nullability too.
        assertEquals("StringMap<Int>?", show(expand(STRING_MAP, NONE, true, INT).abbreviation));
        TypeAliasInfo opt = alias("Opt", TypeOps.makeSimpleNullable(VT, true), V);
        // V? with V = Int gives Int?, even though the use itself is not nullable.
        assertEquals("Int?", show(expand(opt, NONE, false, INT)));
    }

    @Test
    public void keepsAnnotationsOfUseAndExpandedType() {
        // Mask 1 keeps the arguments of List<V> and gives it the "Rhs" annotation.
        TypeAliasInfo a = alias("L", TypeUtils.replace(type(LIST, VT), null, annotated("Rhs"), 1), V);
        SimpleType t = expand(a, annotated("Use"), false, INT);
        AnnotationSet set = t.getAnnotations();
        assertTrue(set instanceof CompositeAnnotations);
        List<String> keys = new ArrayList<>();
        set.forEach(e -> keys.add(e.getKey()));
        // The use's annotations come first, followed by those of the right-hand side.
        assertEquals(List.of("Use", "Rhs"), keys);
    }

    @Test
    public void starArgumentStaysStar() {
        SimpleType t = expand(STRING_MAP, NONE, false, (KotlinType) null);
        assertEquals("Map<String, *>", show(t));
        // The star sits in V's slot, the second argument of Map.
        assertTrue(t.getArguments().get(1).isStarProjection());
    }

    static TypeAttrs annotated(String key) {
        return AttrsRegistry.create(List.of(new AnnotationsAttr(new AnnotationSet(new AnnotationEntry(key)))));
    }
}
