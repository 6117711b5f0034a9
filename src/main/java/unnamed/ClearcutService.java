/*
 * Marker for the Clearcut service interface on top of Android's IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface ClearcutService extends IInterface {
}
