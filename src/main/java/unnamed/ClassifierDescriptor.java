package unnamed;

// A classifier a type constructor declares; used as is for a plain class.
public class ClassifierDescriptor extends NamedDeclaration {
    public ClassifierDescriptor(String name) {
        super(name);
    }
}
