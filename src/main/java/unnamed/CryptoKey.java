/*
 * Common base type for the key classes; it declares no members.
 */
package unnamed;

public abstract class CryptoKey {
}
