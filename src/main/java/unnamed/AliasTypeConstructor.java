/*
 * A type constructor whose declarer is a type alias, passing the alias and its parameters up
 * unchanged.
 */
package unnamed;

import java.util.List;

public class AliasTypeConstructor extends TypeConstructor {
    public AliasTypeConstructor(TypeAliasInfo alias, List<TypeParameter> parameters) {
        super(alias, parameters);
    }
}
