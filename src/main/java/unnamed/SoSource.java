package unnamed;

/**
 * Base of the places that native libraries are loaded from.
 */
public abstract class SoSource {
}
