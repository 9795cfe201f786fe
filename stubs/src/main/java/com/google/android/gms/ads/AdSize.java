// Stand-in for Google Mobile Ads' AdSize: the banner size the game asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
