package unnamed;

public final class PrimitiveSetup {
}
