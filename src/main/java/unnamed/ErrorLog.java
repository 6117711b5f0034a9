/*
 * Logs a message with its exception at error level under the ErrorLog tag.
 */
package unnamed;

import android.util.Log;

public final class ErrorLog {
    public static void report(String message, Exception e) {
        Log.e("ErrorLog", message, e);
    }
}
