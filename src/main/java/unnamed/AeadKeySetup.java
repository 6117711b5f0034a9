package unnamed;

public final class AeadKeySetup {
    public static final PrimitiveSetup SETUP = new PrimitiveSetup();
}
