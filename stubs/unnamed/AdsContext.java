// Stand-in for the Google Mobile Ads SDK's holder of the app's Context, set when the SDK starts.
package unnamed;

import android.content.Context;

public final class AdsContext {
    public static final AdsContext INSTANCE = new AdsContext();

    public Context context;
}
