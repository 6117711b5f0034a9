/*
 * Base for declarations, wrapping the given string in a Name once.
 */
package unnamed;

public abstract class NamedDeclaration {
    private final Name name;

    protected NamedDeclaration(String name) {
        this.name = new Name(name);
    }

    public Name getName() {
        return name;
    }
}
