/*
 * Kinds of key material; symmetric is the only one.
 */
package unnamed;

public enum KeyMaterialKind {
    SYMMETRIC
}
