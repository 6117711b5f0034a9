package unnamed;

import com.google.protobuf.RuntimeVersion;

public final class ProtoRuntime {
    public static final int VERSION = RuntimeVersion.MAJOR;
}
