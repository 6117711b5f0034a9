// Stand-in for the Google Mobile Ads SDK's ad overlay callbacks.
package com.google.android.gms.ads.internal.overlay;

public interface zzr {
    void zzdp();

    void zzh();

    void zzdw();
}
