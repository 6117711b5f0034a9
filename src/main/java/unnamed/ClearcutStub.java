package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * The local side of the Clearcut service.
 */
public class ClearcutStub extends Binder implements ClearcutService {
    public ClearcutStub() {
        attachInterface(this, "com.google.android.gms.ads.clearcut.IClearcut");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
