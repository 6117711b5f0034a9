/*
 * Declares one getter that returns a zzea value from the Google Mobile Ads client library.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzea;

public interface AdErrorProvider {
    zzea getAdError();
}
