/*
 * A classifier descriptor for a type parameter that carries its declared variance; getOriginal
 * returns the instance itself.
 */
package unnamed;

public class TypeParameter extends ClassifierDescriptor {
    private final Variance variance;

    public TypeParameter(String name, Variance variance) {
        super(name);
        this.variance = variance;
    }

    public Variance getVariance() {
        return variance;
    }

    public TypeParameter getOriginal() {
        return this;
    }
}
