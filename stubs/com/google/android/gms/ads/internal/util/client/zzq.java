// Stand-in for the Google Mobile Ads SDK's callback interface zzq.
package com.google.android.gms.ads.internal.util.client;

public interface zzq {
    void zze();

    void zza(Throwable error);
}
