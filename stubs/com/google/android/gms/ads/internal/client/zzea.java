// Stand-in for the Google Mobile Ads SDK's ad-error type; it has no members.
package com.google.android.gms.ads.internal.client;

public class zzea {
}
