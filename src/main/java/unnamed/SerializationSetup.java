package unnamed;

public final class SerializationSetup {
}
