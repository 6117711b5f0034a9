package unnamed;

import java.util.Arrays;
import java.util.List;

public class TypeAttrs {
    public static final AttrsRegistry REGISTRY = new AttrsRegistry();

    // One slot per registered attribute kind, null where this kind is absent.
    public final List<Object> entries;

    public TypeAttrs(Object[] slots) {
        this.entries = Arrays.asList(slots);
    }

    public boolean isEmpty() {
        for (Object entry : entries) {
            if (entry != null) {
                return false;
            }
        }
        return true;
    }
}
