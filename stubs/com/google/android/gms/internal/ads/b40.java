// Stand-in for a callback type of Google's Mobile Ads SDK, which no registry here serves:
// what WorkState.setCallback hands to the tracker (zc).
package com.google.android.gms.internal.ads;

public interface b40 {
}
