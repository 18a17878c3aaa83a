// Stand-in for a listener type of Google's Mobile Ads SDK, which no registry here serves:
// what WorkState.setAdListener hands to the tracker (zc).
package com.google.android.gms.internal.ads;

public interface ad {
}
