/*
 * Wraps a remote binder as a ClearcutService: asBinder returns that binder, and the descriptor
 * string is kept as given.
 */
package unnamed;

import android.os.IBinder;

/**
 * The Clearcut service of a remote binder.
 */
public class ClearcutProxy implements ClearcutService {
    private final IBinder remote;

    public final String descriptor;

    public ClearcutProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
