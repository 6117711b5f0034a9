/*
 * Pairs a classifier descriptor with the ordered type parameters that a type built on it takes;
 * both are stored as given and are only read back afterwards.
 */
package unnamed;

import java.util.List;

public class TypeConstructor {
    private final ClassifierDescriptor descriptor;
    private final List<TypeParameter> parameters;

    public TypeConstructor(ClassifierDescriptor descriptor, List<TypeParameter> parameters) {
        this.descriptor = descriptor;
        this.parameters = parameters;
    }

    public ClassifierDescriptor getDeclarationDescriptor() {
        return descriptor;
    }

    public List<TypeParameter> getParameters() {
        return parameters;
    }
}
