/*
 * Copy-on-write wrapper around a message: build marks the instance handed out, and ensureMutable
 * swaps in a copy before any change.
 */
package unnamed;

import java.util.function.UnaryOperator;

public final class ProtoBuilder {
    public Object instance;
    private final UnaryOperator<Object> copier;
    private boolean handedOut;

    public ProtoBuilder(Object instance, UnaryOperator<Object> copier) {
        this.instance = instance;
        this.copier = copier;
    }

    // A message build() handed out is never changed: copy it first.
    public void ensureMutable() {
        if (handedOut) {
            // E.g. build returns m1; ensureMutable then makes m2, so setting fields on m2 leaves
            // m1 unchanged.
            instance = copier.apply(instance);
            handedOut = false;
        }
    }

    public Object build() {
        handedOut = true;
        return instance;
    }
}
