/*
 * A cursor stepped by next(), exposing the start and end of the current chunk.
 */
package unnamed;

public interface ChunkCursor {
    boolean next();

    long currentStart();

    long currentEnd();
}
