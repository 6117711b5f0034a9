package unnamed;

import java.util.List;

public class TypeAliasInfo extends ClassifierDescriptor {
    public final AliasTypeConstructor typeConstructor;
    // The right-hand side over the parameters; set after construction so it can refer to the alias.
    public SimpleType expandedType;

    public TypeAliasInfo(String name, List<TypeParameter> parameters) {
        super(name);
        this.typeConstructor = new AliasTypeConstructor(this, parameters);
    }

    public SimpleType getExpandedType() {
        return expandedType;
    }
}
