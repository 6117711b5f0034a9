/*
 * A checked IOException wrapping the cause of a failed message parse.
 */
package unnamed;

import java.io.IOException;

public final class InvalidProtoException extends IOException {
    public InvalidProtoException(Throwable cause) {
        super(cause);
    }
}
